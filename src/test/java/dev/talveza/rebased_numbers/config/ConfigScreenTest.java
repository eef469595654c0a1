/*
 * Drives the settings screen as a user would. Start-up runs with no file, then the Mod Menu
 * factory gives a MidnightConfig.Screen whose toString lists the entries shown. The test checks
 * hidden and locked entries, refused input, and that save writes the changed values.
 */
package dev.talveza.rebased_numbers.config;

import dev.talveza.rebased_numbers.RebasedNumbers;
import dev.talveza.rebased_numbers.StartTest;

import eu.midnightdust.lib.config.MidnightConfig;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigScreenTest {
    @Test
    void screenShowsHidesLocksRefusesAndSaves() throws IOException {
        Files.deleteIfExists(StartTest.FILE);
        new RebasedNumbers().onInitialize();
        MidnightConfig.Screen screen = (MidnightConfig.Screen) new ModMenuIntegration().getModConfigScreenFactory().create(null);

        assertTrue(screen.toString().contains("\nbase = 10 [2..16]\n"));
        assertFalse(screen.toString().contains("baseUpTo32"));
        // Each pair fails for its own reason: 40 is above the range 2..16, the empty string fails
        // Integer.parseInt (NumberFormatException is an IllegalArgumentException), yes is neither
        // true nor false, and unknown names no entry.
        for (String[] refused : new String[][] {{"base", "40"}, {"base", ""}, {"padBinary", "yes"}, {"unknown", "1"}}) {
            assertThrows(IllegalArgumentException.class, () -> screen.set(refused[0], refused[1]));
        }

        // Turning padding off locks binarySpacing: it is still listed, marked (locked), but set
        // refuses it.
        screen.set("padBinary", "false");
        assertTrue(screen.toString().contains("\nbinarySpacing = false (locked)\n"));
        assertThrows(IllegalArgumentException.class, () -> screen.set("binarySpacing", "true"));

        screen.set("charSet", "BASE_32");
        assertTrue(screen.toString().contains("\nbaseUpTo32 = 10 [2..32]\n"));
        assertFalse(screen.toString().contains("\nbase ="));
        screen.set("baseUpTo32", "24");
        screen.save();
        // The file is expected to hold base 16, not the 10 listed at the start, while baseUpTo32
        // keeps the 24 set.
        assertEquals(16, StartTest.saved().get("base").getAsInt());
        assertEquals(24, StartTest.saved().get("baseUpTo32").getAsInt());
    }
}
