/*
 * Checks the mod's metadata the way the loader reads it. It parses fabric.mod.json from the
 * classpath and requires its id to equal RebasedNumbers.MOD_ID. It loads every class listed under
 * the main and modmenu entrypoints and requires each to implement ModInitializer or ModMenuApi. It
 * then opens the first mixins config named there and requires a @Mixin annotation on each client
 * mixin.
 */
package dev.talveza.rebased_numbers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ModInitializer;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RegistrationTest {
    static JsonObject resource(String name) throws IOException {
        // The leading slash starts the lookup at the classpath root rather than in this class's
        // package.
        try (InputStream in = RegistrationTest.class.getResourceAsStream("/" + name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    void theLoaderFindsTheEntrypointsAndTheMixins() throws Exception {
        JsonObject mod = resource("fabric.mod.json");
        assertEquals(RebasedNumbers.MOD_ID, mod.get("id").getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            assertTrue(ModInitializer.class.isAssignableFrom(Class.forName(main.getAsString())));
        }
        for (JsonElement modmenu : entrypoints.getAsJsonArray("modmenu")) {
            assertTrue(ModMenuApi.class.isAssignableFrom(Class.forName(modmenu.getAsString())));
        }

        JsonObject mixins = resource(mod.getAsJsonArray("mixins").get(0).getAsString());
        for (JsonElement mixin : mixins.getAsJsonArray("client")) {
            ClassNode node = new ClassNode();
            // ClassReader(String) reads the class bytes from the classpath without loading the
            // class. The name is the config's package joined to the entry with a dot.
            new ClassReader(mixins.get("package").getAsString() + "." + mixin.getAsString()).accept(node, 0);
            // invisibleAnnotations holds only annotations kept in the class file but not at run
            // time, so this passes only when @Mixin is retained that way.
            assertTrue(node.invisibleAnnotations.stream().anyMatch(annotation -> annotation.desc.equals(Type.getDescriptor(Mixin.class))));
        }
    }
}
