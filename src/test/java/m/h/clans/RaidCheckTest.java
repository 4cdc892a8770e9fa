/*
 * Runs the plug-in end to end through the console server. writeData lays out the YAML files under
 * plugins/Clans before each test, run pipes console lines into ConsoleServer.main and captures all
 * it prints, and titles keeps only the title lines for comparison.
 */
package m.h.clans;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import org.bukkit.ConsoleServer;
import org.junit.Before;
import org.junit.Test;

public class RaidCheckTest {

    private static final Path DATA = Path.of("plugins/Clans");

    @Before
    public void writeData() throws Exception {
        // inBuffer is static, so without this a buffer title shown in one test would carry into
        // the next.
        Clans.inBuffer.clear();
        Files.createDirectories(DATA);
        // With config.yml gone, saveDefaultConfig copies the bundled one unless a test writes its
        // own first.
        Files.deleteIfExists(DATA.resolve("config.yml"));
        // IDs use block >> 4, so world;0;0 covers blocks 0 to 15 in x and z, world;1;0 covers x 16
        // to 31, and world;-1;-1 covers -16 to -1.
        Files.writeString(DATA.resolve("Claims.yml"), "world;0;0: Red\nworld;1;0: Blue\nworld;-1;-1: Green\n");
        // Alice is of Red, Carol of Blue
        Files.writeString(DATA.resolve("Data.yml"), "10920508-d5d8-3eed-93d2-92f193afe7d7: {Clan: Red}\n"
                + "0af3f783-cbb9-32f0-953c-0d7e29e82d58: {Clan: Blue}\n");
        Files.writeString(DATA.resolve("Clans.yml"),
                "Red: {description: Red folk, Tag: RD, Allies: [Blue]}\nBlue: {description: Blue folk}\n");
    }

    // feeds the comma-separated console lines to the server and returns what it prints
    private static String run(String input) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Commas become newlines, so "join Alice, tick 20" is two console lines, and the input's
        // end stops main.
        System.setIn(new ByteArrayInputStream(input.replace(", ", "\n").getBytes(UTF_8)));
        System.setOut(new PrintStream(out, true, UTF_8));
        try {
            ConsoleServer.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        return out.toString(UTF_8);
    }

    private static String titles(String input) throws Exception {
        return run(input).lines().filter(line -> line.contains(" title: ")).collect(Collectors.joining("\n"));
    }

    @Test
    public void entersClaimWithShieldOff() throws Exception {
        String out = run("join Alice, join Bob, tick 20");
        assertTrue(out.contains("Alice title: §a§lRed | §r§4§lRAIDABLE\nAlice chat: §8[§cClans§8] "
                + "§fYou are now in the land of: §2§lRed §7(§fRed folk§7)\nBob title: §c§lRed | §r§4§lRAIDABLE\n"));
    }

    @Test
    public void movesStraightIntoAnotherClansClaimAtNegativeChunk() throws Exception {
        // Block -1,-1 floors to chunk -1;-1, Green's claim, so Red's title is followed directly by
        // Green's.
        assertEquals("Alice title: §a§lRed | §r§4§lRAIDABLE\nAlice title: §c§lGreen | §r§4§lRAIDABLE",
                titles("join Alice, tick 20, move Alice -1 -1, tick 20"));
    }

    @Test
    public void leavesClaims() throws Exception {
        // Block 100,100 lies in chunk 6;6, which Claims.yml leaves unclaimed.
        assertEquals("Alice title: §a§lRed | §r§4§lRAIDABLE\nAlice title: §4§lWilderness | §7Tread carefully.",
                titles("join Alice, tick 20, move Alice 100 100, tick 20"));
    }

    @Test
    public void allyIsGreenAndSameLandShowsNothingAgain() throws Exception {
        // Block 15,15 is still chunk 0;0, so Alice's second tick adds no title; Carol, of allied
        // Blue, gets Red in §a.
        assertEquals("Alice title: §a§lRed | §r§4§lRAIDABLE\nCarol title: §a§lRed | §r§4§lRAIDABLE",
                titles("join Alice, join Carol, tick 20, move Alice 15 15, tick 20"));
    }

    @Test
    public void shieldShowsTagOrName() throws Exception {
        Files.writeString(DATA.resolve("config.yml"), "Raid-Shield: true\n");
        // Bob at block 20,5 stands in chunk 1;0, Blue's, which has no Tag, so its name is shown.
        assertEquals("Alice title: §7#§a§lRD | §r§7Red folk\nBob title: §c§lBlue | §r§7Blue folk",
                titles("join Alice, join Bob, move Bob 20 5, tick 20"));
    }

    @Test
    public void bufferShownOnceUpToItsEdge() throws Exception {
        // From z 47, two 16-block steps reach z 15 in chunk 0;0, but from z 48 it takes three (48
        // - 48 = 0), so with a buffer of 2 the edge falls between them; the tick 60 at z 47 shows
        // the buffer title only once.
        assertEquals("Bob title: §6Buffer zone | §7Claims lie close by\nBob title: §4§lWilderness | §7Tread carefully.",
                titles("join Bob, move Bob 200 200, tick 20, move Bob 5 47, tick 60, move Bob 5 48, tick 40"));
    }
}
