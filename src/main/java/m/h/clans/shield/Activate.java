package m.h.clans.shield;

public class Activate {

    // set from config.yml's Raid-Shield when the plug-in is enabled
    public static boolean raidShield;
}
