/*
 * Checks that RedundantConfig.load and RedundantConfig.save round-trip the JSON file at
 * config/welvirel.json. Each test starts with every flag true and no file, so the first load has
 * to write the file itself. The other tests write their own file content and set a flag in memory
 * before loading. This shows that a key missing from the file, or a file that cannot be read,
 * leaves the in-memory value as it was.
 */
package com.welvirel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class ConfigFileTest {
    /**
     * The path is relative, so it resolves against the working directory. FabricStartTest reuses
     * it and readFile.
     */
    static final Path FILE = Path.of("config/welvirel.json");

    static JsonObject readFile() throws IOException {
        return new Gson().fromJson(Files.readString(FILE), JsonObject.class);
    }

    @BeforeEach
    void reset() throws Exception {
        Flags.setAll(true);
        // A saved file from an earlier test would otherwise feed its false values into the next
        // load.
        Files.deleteIfExists(FILE);
    }

    @Test
    void firstRunWritesEveryKeyWithItsDefault() throws Exception {
        RedundantConfig.load();
        JsonObject json = readFile();
        // The key count is checked apart from the loop, so an extra key in the file fails here
        // even when every flag is present and true.
        assertEquals(19, json.size());
        for (Field flag : Flags.all()) assertTrue(json.get(flag.getName()).getAsBoolean(), flag.getName());
    }

    @Test
    void absentKeysKeepTheirValueAndSaveThenLoadGivesTheSameValues() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{\"removeSeedDrops\": false}");
        // consolidateFish is absent from the file, so it can only stay false if load leaves absent
        // keys alone.
        RedundantConfig.consolidateFish = false;
        RedundantConfig.load();
        assertFalse(RedundantConfig.removeSeedDrops);
        assertFalse(RedundantConfig.consolidateFish);
        assertTrue(RedundantConfig.consolidateMeat);

        RedundantConfig.save();
        // Resetting memory to true means the second load can only get false back from what save
        // wrote.
        Flags.setAll(true);
        RedundantConfig.load();
        assertFalse(RedundantConfig.removeSeedDrops);
        assertFalse(RedundantConfig.consolidateFish);
        assertTrue(RedundantConfig.consolidateMeat);
    }

    @Test
    void emptyOrMalformedFileLoadsWithoutThrowingAndKeepsTheValues() throws Exception {
        Files.createDirectories(FILE.getParent());
        RedundantConfig.updateGoldRecipes = false;
        // One empty file and one truncated value; neither may throw.
        for (String content : new String[] {"", "{\"removeSeedDrops\": fal"}) {
            Files.writeString(FILE, content);
            assertDoesNotThrow(RedundantConfig::load);
            assertFalse(RedundantConfig.updateGoldRecipes);
            // The truncated false never parses, so removeSeedDrops keeps the true set in reset.
            assertTrue(RedundantConfig.removeSeedDrops);
        }
    }
}
