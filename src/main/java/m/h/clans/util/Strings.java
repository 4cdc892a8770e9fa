/*
 * Converts &-prefixed colour codes into the section-sign codes clients display.
 */
package m.h.clans.util;

import org.bukkit.ChatColor;

public class Strings {

    public static String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
