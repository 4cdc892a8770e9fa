package m.h.clans.util.claim;

import m.h.clans.yml.Config;

import org.bukkit.Location;

/**
 * Claims are chunks, listed in Claims.yml by ID {@code WORLD;CHUNKX;CHUNKZ} with the owning clan.
 */
public class ClaimUtil {

    public static String getClaimID(Location location) {
        return location.getWorld().getName() + ";" + (location.getBlockX() >> 4) + ";" + (location.getBlockZ() >> 4);
    }

    public static String getClaimOwner(String id) {
        return new Config("Claims").getConfig().getString(id);
    }

    public static boolean isInClaim(Location location) {
        return getClaimOwner(getClaimID(location)) != null;
    }
}
