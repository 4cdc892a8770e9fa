/*
 * Enables the plug-in by storing the instance, writing the default config.yml if absent, reading
 * Raid-Shield into Activate.raidShield and then running RaidCheck each second; inBuffer is shared
 * state.
 */
package m.h.clans;

import java.util.HashMap;

import m.h.clans.checks.area.RaidCheck;
import m.h.clans.shield.Activate;

import org.bukkit.plugin.java.JavaPlugin;

public class Clans extends JavaPlugin {

    // by player name, whether the buffer title was shown
    public static HashMap<String, Boolean> inBuffer = new HashMap<>();

    private static Clans instance;

    public static Clans getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set first, since Config and Checks reach the data folder and config through getInstance.
        instance = this;
        saveDefaultConfig();
        Activate.raidShield = getConfig().getBoolean("Raid-Shield");
        new RaidCheck().runTaskTimer(this, 20, 20);
    }
}
