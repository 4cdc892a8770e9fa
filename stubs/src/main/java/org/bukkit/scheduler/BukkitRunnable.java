// Stand-in for Bukkit's BukkitRunnable, on the console server's clock.
package org.bukkit.scheduler;

import org.bukkit.ConsoleServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        ConsoleServer.schedule(this, delay, period);
    }
}
