/*
 * Loads NAME.yml from the plug-in's data folder once, when constructed, which needs Clans enabled
 * first; getConfig returns that loaded copy, so later file changes need a new Config.
 */
package m.h.clans.yml;

import java.io.File;

import m.h.clans.Clans;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

// a YAML file in the plug-in's data folder
public class Config {

    private final FileConfiguration config;

    public Config(String name) {
        config = YamlConfiguration.loadConfiguration(new File(Clans.getInstance().getDataFolder(), name + ".yml"));
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
