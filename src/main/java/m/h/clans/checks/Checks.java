/*
 * Static tests on the YAML data, where Data.yml maps a player UUID to a clan, Clans.yml lists each
 * clan's Allies, and Claims.yml is read through ClaimUtil. Each call loads a fresh Config, so the
 * answers follow the files as they are now.
 */
package m.h.clans.checks;

import java.util.UUID;

import m.h.clans.Clans;
import m.h.clans.util.claim.ClaimUtil;
import m.h.clans.yml.Config;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Checks {

    public static boolean isInClan(Player p, UUID uuid) {
        return new Config("Data").getConfig().getString(uuid + ".Clan") != null;
    }

    // whether the player's clan is listed under clanName's Allies
    public static boolean isAlly(Player p, String clanName) {
        String clan = new Config("Data").getConfig().getString(p.getUniqueId() + ".Clan");
        return new Config("Clans").getConfig().getStringList(clanName + ".Allies").contains(clan);
    }

    // within Claims.Buffer chunks of a claimed chunk, in x and in z alike
    public static boolean isInLimit(Player p) {
        int buffer = Clans.getInstance().getConfig().getInt("Claims.Buffer");
        Location l = p.getLocation();
        // Probes a square of chunks around the player's own, stepping 16 blocks from the player's
        // block; with Claims.Buffer 2 that is 5 by 5 chunks, and a missing value gives 0, which
        // tests only the chunk the player stands in.
        for (int x = -buffer; x <= buffer; x++) {
            for (int z = -buffer; z <= buffer; z++) {
                if (ClaimUtil.isInClaim(new Location(l.getWorld(), l.getBlockX() + 16 * x, 0, l.getBlockZ() + 16 * z))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean playerTagged_Buffer(Player p) {
        return Clans.inBuffer.getOrDefault(p.getName(), false);
    }
}
