/*
 * Gives Mod Menu a factory that, for any parent screen, builds the MidnightConfig screen
 * registered under RebasedNumbers.MOD_ID.
 */
package dev.talveza.rebased_numbers.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.talveza.rebased_numbers.RebasedNumbers;

import eu.midnightdust.lib.config.MidnightConfig;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> MidnightConfig.getScreen(parent, RebasedNumbers.MOD_ID);
    }
}
