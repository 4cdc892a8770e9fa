// Stand-in for Bukkit's Player: what the plug-in calls, and teleport for the console server.
// What a player is shown goes to the console.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;

public class Player {

    private final String name;
    private Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    // as on an offline-mode server
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        System.out.println(name + " title: " + title + " | " + subtitle);
    }

    public void sendMessage(String message) {
        System.out.println(name + " chat: " + message);
    }
}
