// Stand-in for a Bukkit server: it enables the plug-in that plugin.yml names, then reads console
// lines "join NAME", "move NAME X Z" and "tick N" (20 ticks a second) until its input ends.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class ConsoleServer {

    private static final World WORLD = () -> "world";
    static final Map<String, Player> players = new LinkedHashMap<>();
    private static final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private static long clock;

    /** Runs the task first after delay ticks, then every period ticks. */
    public static void schedule(Runnable task, long delay, long period) {
        tasks.put(task, new long[] {clock + delay, period});
    }

    public static void main(String[] args) throws Exception {
        players.clear();
        tasks.clear();
        Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance()).onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] command = in.nextLine().trim().split(" +");
            switch (command[0]) {
                case "join" -> {
                    players.put(command[1], new Player(command[1], new Location(WORLD, 0, 0, 0)));
                    System.out.println(command[1] + " joined " + players.get(command[1]).getUniqueId());
                }
                case "move" -> players.get(command[1]).teleport(
                        new Location(WORLD, Integer.parseInt(command[2]), 0, Integer.parseInt(command[3])));
                case "tick" -> {
                    for (int i = Integer.parseInt(command[1]); i > 0; i--) {
                        clock++;
                        for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
                            if (task.getValue()[0] <= clock) {
                                task.getValue()[0] += task.getValue()[1];
                                task.getKey().run();
                            }
                        }
                    }
                }
            }
        }
    }
}
