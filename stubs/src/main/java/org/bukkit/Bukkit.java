// Stand-in for Bukkit's server access.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

    public static Collection<? extends Player> getOnlinePlayers() {
        return ConsoleServer.players.values();
    }
}
