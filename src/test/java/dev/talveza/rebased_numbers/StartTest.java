/*
 * Checks start-up against the config file. With no file, onInitialize writes one with 13 entries,
 * base 10 and charSet BASE_16. With a file holding only three keys, it loads those three into
 * ConfigScreen and rewrites the file with all 13 entries.
 */
package dev.talveza.rebased_numbers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.talveza.rebased_numbers.config.CharacterSets;
import dev.talveza.rebased_numbers.config.ConfigScreen;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

public class StartTest {
    /**
     * A relative path, so it resolves against the working directory, as MidnightConfig.init does
     * for the mod id.
     */
    public static final Path FILE = Path.of("config", "rebased_numbers.json");

    public static JsonObject saved() throws IOException {
        return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    }

    @Test
    void startCreatesTheDefaultsThenLoadsTheFile() throws IOException {
        Files.deleteIfExists(FILE);
        new RebasedNumbers().onInitialize();
        assertEquals(13, saved().size());
        assertEquals(10, saved().get("base").getAsInt());
        assertEquals("BASE_16", saved().get("charSet").getAsString());

        Files.writeString(FILE, "{\"charSet\": \"CROCKFORD_BASE_32\", \"baseUpTo32\": 24, \"padBinary\": false}");
        new RebasedNumbers().onInitialize();
        assertEquals(CharacterSets.CROCKFORD_BASE_32, ConfigScreen.charSet);
        assertEquals(24, ConfigScreen.baseUpTo32);
        assertFalse(ConfigScreen.padBinary);
        assertEquals(13, saved().size());
    }
}
