package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import eu.midnightdust.lib.config.MidnightConfig;

import net.fabricmc.api.ModInitializer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Fabric loader and Mod Menu at start: reads fabric.mod.json from the classpath,
 * runs each main entrypoint's onInitialize(), opens each modmenu entrypoint's settings screen,
 * prints it, applies each name=value argument to it, saves when one was given, and prints it again.
 */
public class Launcher {
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("modmenu")) {
            MidnightConfig.Screen screen = (MidnightConfig.Screen) ((ModMenuApi) create(name)).getModConfigScreenFactory().create(null);
            System.out.println(screen);
            for (String arg : args) {
                int at = arg.indexOf('=');
                try {
                    screen.set(arg.substring(0, Math.max(at, 0)), arg.substring(at + 1));
                } catch (IllegalArgumentException e) {
                    System.out.println("refused " + arg + ": " + e.getMessage());
                }
            }
            if (args.length > 0) screen.save();
            System.out.println(screen);
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
