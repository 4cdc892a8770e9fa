// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private final File dataFolder = new File("plugins",
            (String) new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/plugin.yml")).get("name"));

    public void onEnable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try {
            Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Rereads the file each call; Bukkit caches it until reloadConfig and adds the jar's
     * config.yml as defaults.
     */
    public FileConfiguration getConfig() {
        return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }
}
