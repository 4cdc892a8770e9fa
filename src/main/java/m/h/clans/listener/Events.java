package m.h.clans.listener;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Events {

    // the clan whose land each player was last shown
    public static HashMap<Player, String> isInside = new HashMap<>();
}
