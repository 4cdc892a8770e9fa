/*
 * Runs as a Bukkit task that, on each pass, checks every online player's position and sends a
 * title and chat line when they enter a clan claim, move from one clan's claim to another's, leave
 * claims for the wilderness, or cross into or out of the zone that Checks.isInLimit detects.
 * Events.isInside records the clan whose land each player was last announced in, so a message goes
 * out only when that changes. Clans.inBuffer, keyed by player name, plays the same role for the
 * limit zone. The static Activate.raidShield flag picks between a RAIDABLE subtitle and the clan
 * description.
 */
package m.h.clans.checks.area;

import m.h.clans.Clans;
import m.h.clans.checks.Checks;
import m.h.clans.controller.Clan;
import m.h.clans.listener.Events;
import m.h.clans.shield.Activate;
import m.h.clans.util.Strings;
import m.h.clans.util.TitleAPI;
import m.h.clans.util.claim.ClaimUtil;
import m.h.clans.yml.Config;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class RaidCheck extends BukkitRunnable {

    TitleAPI titleAPI;

    @Override
    public void run() {
        // Each player gets at most one announcement per run, since every branch that sends one
        // ends with continue or is the last step of the loop.
        for (Player p : Bukkit.getOnlinePlayers()) {

            // A new Config for Data and for Clans is made for each player on each run. Data gives
            // the player's clan under the key '<uuid>.Clan', and Clans gives each clan's Tag and
            // description.
            FileConfiguration dataConfig = new Config("Data").getConfig();

            FileConfiguration clansConfig = new Config("Clans").getConfig();

            // if he is in a claim
            // and he is not marked as in a claim

            if (ClaimUtil.isInClaim(p.getLocation()) && !Events.isInside.containsKey(p)) {
                // get clan owner of the claim
                String clanName = ClaimUtil.getClaimOwner(ClaimUtil.getClaimID(p.getLocation()));
                // optional clan tag, shown instead of the name while the raid shield is active
                String tag = clansConfig.getString(clanName + ".Tag");
                // raidShield is a single static flag with no clan argument, so every clan's land
                // is shown as RAIDABLE, or as shielded, at the same time.
                if (!Activate.raidShield) {
                    // The name is green for the clan's members and allies; any other visitor sees
                    // it in red.
                    if (Checks.isInClan(p, p.getUniqueId()) && (dataConfig.getString(p.getUniqueId().toString() + ".Clan").equals(clanName) || Checks.isAlly(p, clanName))) {
                        // isInClan is tested first, so the Data lookup and the ally check run only
                        // for players in some clan. A player in no clan always falls to the red
                        // branch.
                        p.sendTitle(Strings.colorize("&a&l" + clanName), Strings.colorize("&r&4&lRAIDABLE"), 20, 40, 20);
                        p.sendMessage(Strings.colorize(Clan.pref + "&fYou are now in the land of: &2&l" + clanName + " &7(&f" + clansConfig.getString(clanName + ".description") + "&7)"));
                    } else {
                        // The sendTitle times are in ticks: 20 to fade in, 40 shown and 20 to fade
                        // out, which is about one, two and one second at the normal 20 ticks per
                        // second.
                        p.sendTitle(Strings.colorize("&c&l" + clanName), Strings.colorize("&r&4&lRAIDABLE"), 20, 40, 20);
                        p.sendMessage(Strings.colorize(Clan.pref + "&fYou are now in the land of: &4&l" + clanName + " &7(&f" + clansConfig.getString(clanName + ".description") + "&7)"));
                    }
                }
                if (Activate.raidShield) {
                    // With a tag, the title shows it after a grey '#', and the subtitle carries
                    // the description in place of RAIDABLE.
                    if (tag != null) {
                        if (Checks.isInClan(p, p.getUniqueId()) && (dataConfig.getString(p.getUniqueId().toString() + ".Clan").equals(clanName) || Checks.isAlly(p, clanName))) {
                            p.sendTitle(Strings.colorize("&7#&a&l" + tag), Strings.colorize("&r&7" + clansConfig.getString(clanName + ".description")), 20, 40, 20);
                            p.sendMessage(Strings.colorize(Clan.pref + "&fYou are now in the land of: &a" + tag + " &7(&f" + clansConfig.getString(clanName + ".description") + "&7)"));
                        } else {
                            p.sendTitle(Strings.colorize("&7#&c&l" + tag), Strings.colorize("&r&7" + clansConfig.getString(clanName + ".description")), 20, 40, 20);
                            p.sendMessage(Strings.colorize(Clan.pref + "&fYou are now in the land of: &c" + tag + " &7(&f" + clansConfig.getString(clanName + ".description") + "&7)"));
                        }
                    }
                    if (tag == null) {
                        if (Checks.isInClan(p, p.getUniqueId()) && (dataConfig.getString(p.getUniqueId().toString() + ".Clan").equals(clanName) || Checks.isAlly(p, clanName))) {
                            p.sendTitle(Strings.colorize("&a&l" + clanName), Strings.colorize("&r&7" + clansConfig.getString(clanName + ".description")), 20, 40, 20);
                            p.sendMessage(Strings.colorize(Clan.pref + "&fYou are now in the land of: &a" + clanName + " &7(&f" + clansConfig.getString(clanName + ".description") + "&7)"));
                        } else {
                            p.sendTitle(Strings.colorize("&c&l" + clanName), Strings.colorize("&r&7" + clansConfig.getString(clanName + ".description")), 20, 40, 20);
                            p.sendMessage(Strings.colorize(Clan.pref + "&fYou are now in the land of: &c" + clanName + " &7(&f" + clansConfig.getString(clanName + ".description") + "&7)"));
                        }
                    }
                }
                // Recording the owner here stops the next run from repeating the message. While
                // the player stays in this claim, the second branch sees the same name and sends
                // nothing.
                Events.isInside.put(p, clanName);
                continue;
            } else if (ClaimUtil.isInClaim(p.getLocation()) && Events.isInside.containsKey(p)) {
                String clanName = ClaimUtil.getClaimOwner(ClaimUtil.getClaimID(p.getLocation()));
                // Only a change of owner is announced. For example, walking straight from Wolves
                // land into Bears land replaces 'Wolves' with 'Bears' in isInside. Staying in
                // Wolves land falls through, and because the player is in a claim, no later branch
                // fires.
                if (!Events.isInside.get(p).equals(clanName)) {
                    if (!Activate.raidShield) {
                        if (Checks.isInClan(p, p.getUniqueId()) && (dataConfig.getString(p.getUniqueId().toString() + ".Clan").equals(clanName) || Checks.isAlly(p, clanName))) {
                            p.sendTitle(Strings.colorize("&a&l" + clanName), Strings.colorize("&r&4&lRAIDABLE"), 20, 40, 20);
                            p.sendMessage(Strings.colorize(Clan.pref + "&fYou are now in the land of: &2&l" + clanName + " &7(&f" + clansConfig.getString(clanName + ".description") + "&7)"));
                        } else {
                            p.sendTitle(Strings.colorize("&c&l" + clanName), Strings.colorize("&r&4&lRAIDABLE"), 20, 40, 20);
                            p.sendMessage(Strings.colorize(Clan.pref + "&fYou are now in the land of: &4&l" + clanName + " &7(&f" + clansConfig.getString(clanName + ".description") + "&7)"));
                        }
                    }

                    // In this branch the shielded message always uses the clan name, even when the
                    // clan has a Tag.
                    if (Activate.raidShield) {
                        if (Checks.isInClan(p, p.getUniqueId()) && (dataConfig.getString(p.getUniqueId().toString() + ".Clan").equals(clanName) || Checks.isAlly(p, clanName))) {
                            p.sendTitle(Strings.colorize("&a&l" + clanName), Strings.colorize("&r&7" + clansConfig.getString(clanName + ".description")), 20, 40, 20);
                            p.sendMessage(Strings.colorize(Clan.pref + "&fYou are now in the land of: &a" + clanName + " &7(&f" + clansConfig.getString(clanName + ".description") + "&7)"));
                        } else {
                            p.sendTitle(Strings.colorize("&c&l" + clanName), Strings.colorize("&r&7" + clansConfig.getString(clanName + ".description")), 20, 40, 20);
                            p.sendMessage(Strings.colorize(Clan.pref + "&fYou are now in the land of: &c" + clanName + " &7(&f" + clansConfig.getString(clanName + ".description") + "&7)"));
                        }
                    }
                    Events.isInside.put(p, clanName);
                    continue;
                }
            }
            // if he is not in a claim
            // and he is marked as in a claim
            else if (!ClaimUtil.isInClaim(p.getLocation()) && Events.isInside.containsKey(p)) {
                // mark that he is not in a claim
                p.sendTitle(Strings.colorize("&4&lWilderness"), Strings.colorize("&7Tread carefully."), 20, 40, 20);
                p.sendMessage(Strings.colorize(Clan.pref + "&fYou are now in : " + "&4&lWilderness" + " &7(" + "&7Tread carefully." + "&7)"));
                // Removing the entry lets the first branch fire again when the player next enters
                // any claim.
                Events.isInside.remove(p);
                continue;
            }
            // This is reached only by players outside every claim who are not in isInside, or by
            // players still in the same claim, for whom this test is false.
            if (!ClaimUtil.isInClaim(p.getLocation())) {
                if (Checks.isInLimit(p)) {
                    // The limit title is sent only when playerTagged_Buffer returns false, and
                    // inBuffer is set to true along with it. The title and subtitle are read from
                    // Claims.Title and Claims.Sub-title in the plugin's main config.
                    if (!Checks.playerTagged_Buffer(p)) {
                        Clans.inBuffer.put(p.getName(), true);
                        String title = Clans.getInstance().getConfig().getString("Claims.Title");
                        String subtitle = Clans.getInstance().getConfig().getString("Claims.Sub-title");
                        p.sendTitle(Strings.colorize(title), Strings.colorize(subtitle), 20, 40, 20);
                        p.sendMessage(Strings.colorize(Clan.pref + "&fYou are now in : " + title + " &7(" + subtitle + "&7)"));
                    }
                    // This continue skips the exit check below, so a player inside the limit never
                    // gets the wilderness message from this block.
                    continue;
                }
                if (!Checks.isInLimit(p)) {
                    // Leaving the limit while still tagged sets inBuffer to false and shows the
                    // same wilderness title as leaving a claim.
                    if (Checks.playerTagged_Buffer(p)) {
                        Clans.inBuffer.put(p.getName(), false);
                        p.sendTitle(Strings.colorize("&4&lWilderness"), Strings.colorize("&7Tread carefully."), 20, 40, 20);
                        p.sendMessage(Strings.colorize(Clan.pref + "&fYou are now in : " + "&4&lWilderness" + " &7(" + "&7Tread carefully." + "&7)"));
                    }
                }
            }
        }
    }

}
