/*
 * Holds the chat prefix, written with & colour codes.
 */
package m.h.clans.controller;

public class Clan {

    // chat prefix
    public static String pref = "&8[&cClans&8] ";
}
