/*
 * Mod entry point that logs a startup line and registers ConfigScreen's static fields with
 * MidnightConfig under MOD_ID, the same id ModMenuIntegration uses to open the screen.
 */
package dev.talveza.rebased_numbers;

import dev.talveza.rebased_numbers.config.ConfigScreen;

import eu.midnightdust.lib.config.MidnightConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RebasedNumbers implements ModInitializer {
    public static final String MOD_ID = "rebased_numbers";
    public static final Logger LOGGER = LoggerFactory.getLogger("Rebased Numbers");

    @Override
    public void onInitialize() {
        LOGGER.info("Starting to rebase your numbers");
        MidnightConfig.init(MOD_ID, ConfigScreen.class);
    }
}
