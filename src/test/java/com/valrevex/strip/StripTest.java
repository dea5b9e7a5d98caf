/*
 * Drives the strip, striphelp and stripreload commands through ConsoleServer console lines and
 * checks the lines they print. Before each test a new server starts in a fresh temporary plugins
 * folder. Alex joins as an op wearing helmet H, chestplate C, leggings L and boots B, and Bob
 * joins without op. The run helper clears the captured output, feeds its lines in order and splits
 * what was printed into lines, so each assertion sees only the output of its own call. Each
 * message starts with its receiver's name in brackets, and colours appear as section-sign codes.
 */
package com.valrevex.strip;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/** Runs the plug-in as the server stand-in loads it, with the default config.yml. */
class StripTest {
    /**
     * The reload test rewrites the config's &6 to &9 and then expects this prefix with 9 in place
     * of 6.
     */
    private static final String PREFIX = "\u00A76[Strip] ";
    private static final String STRIPPED = "[CONSOLE] " + PREFIX + "\u00A7aStripped Alex.";
    private static final String WARNED = "[Alex] " + PREFIX + "\u00A7cYour armor was stripped.";
    private static final String USAGE = "[CONSOLE] " + PREFIX
            + "\u00A7cUsage: /strip <player> [helmet|chestplate|leggings|boots]";
    /**
     * What inv prints for Alex straight after start, when no armor has moved.
     */
    private static final String WORN = "Alex wears helmet=H chestplate=C leggings=L boots=B; holds []";

    @TempDir
    Path plugins;
    /**
     * Server lines, dropped items and every sender's messages all go to this one stream, in the
     * order they happen.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private ConsoleServer server;

    @BeforeEach
    void start() throws Exception {
        server = new ConsoleServer(plugins.toFile(), new PrintStream(output, true, StandardCharsets.UTF_8));
        run("join Alex op helmet=H chestplate=C leggings=L boots=B", "join Bob");
    }

    /** The lines printed while these console lines run. */
    private List<String> run(String... lines) {
        // Resetting first keeps output from start and from earlier calls out of the returned list.
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString(StandardCharsets.UTF_8).lines().toList();
    }

    @Test
    void stripMovesAllArmorIntoInventory() {
        // For a full strip the warning to Alex is expected before the console's reply, the reverse
        // of the single-slot case. Cat holds 35 items in 36 slots, so H takes the last slot, C is
        // dropped, and only the first printed line is checked.
        assertEquals(List.of(WARNED, STRIPPED,
                "Alex wears helmet=null chestplate=null leggings=null boots=null; holds [H, C, L, B]"),
                run("strip alex", "inv Alex"));
        // With one free slot, the piece that finds no room is dropped rather than lost.
        assertEquals("C dropped", run("join Cat helmet=H chestplate=C" + " hold=S".repeat(35), "strip Cat").get(0));
    }

    @Test
    void stripSlotMovesOnlyThatPiece() {
        // The slot name is matched regardless of case, since LeGGings strips the leggings.
        assertEquals(List.of(STRIPPED, WARNED, "Alex wears helmet=H chestplate=C leggings=null boots=B; holds [L]"),
                run("strip Alex LeGGings", "inv Alex"));
        // An unknown slot gives the usage and moves nothing, so the leggings stay where the
        // previous call put them.
        assertEquals(List.of(USAGE, "Alex wears helmet=H chestplate=C leggings=null boots=B; holds [L]"),
                run("strip Alex gloves", "inv Alex"));
        // Joining Alex again replaces the earlier Alex. His 36 held items fill every slot, so L is
        // dropped between the two messages.
        assertEquals(List.of(STRIPPED, "L dropped", WARNED), run("join Alex op leggings=L" + " hold=S".repeat(36), "strip Alex leggings"));
    }

    @Test
    void stripErrorsMoveNothing() {
        // Bob is not op, so every permission check fails for him.
        assertEquals(List.of("[Bob] " + PREFIX + "\u00A7cYou lack permission.", WORN), run("as Bob strip Alex", "inv Alex"));
        assertEquals(List.of("[CONSOLE] " + PREFIX + "\u00A7cSam is not online.",
                "[CONSOLE] " + PREFIX + "\u00A7cSam is not online.", USAGE, WORN),
                run("strip Sam", "strip Sam helmet", "strip", "inv Alex"));
    }

    @Test
    void stripHelpListsCommandsToPermittedOnly() {
        List<String> help = run("as Alex striphelp");
        assertEquals(List.of("[Alex] \u00A7eStrip \u00A77help:", "[Alex] \u00A7e/stripreload - \u00A77Reloads the config"),
                List.of(help.get(0), help.get(2)));
        assertEquals(4, help.size());
        // A sender without permission gets only the refusal and no help lines.
        assertEquals(List.of("[Bob] " + PREFIX + "\u00A7cYou lack permission."), run("as Bob striphelp"));
    }

    @Test
    void stripReloadAppliesEditedConfig() throws Exception {
        run("strip Alex helmet");
        Path config = plugins.resolve("Strip/config.yml");
        // Edits the copy of config.yml in the temporary folder, which the plug-in reads only when
        // reloaded.
        Files.writeString(config, Files.readString(config).replace("Warn: true", "Warn: false").replace("&6", "&9"));
        // Bob's reload prints nothing and changes nothing, so the next strip still warns and keeps
        // the old prefix.
        assertEquals(List.of(STRIPPED, WARNED), run("as Bob stripreload", "strip Alex boots"));
        assertEquals(List.of("[CONSOLE] \u00A79[Strip] \u00A7aConfig reloaded.", "[CONSOLE] \u00A79[Strip] \u00A7aStripped Alex."),
                run("stripreload", "strip Alex"));
    }
}
