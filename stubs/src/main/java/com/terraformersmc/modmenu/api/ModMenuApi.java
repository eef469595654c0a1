package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's entrypoint type: it hands Mod Menu the mod's settings screen. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
