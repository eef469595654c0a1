/*
 * Holds the mod's settings as static fields that MidnightConfig reads and writes and every mixin
 * checks per call. The charSet choice decides which base slider is shown, and writeChanges keeps
 * both sliders in step before each save.
 */
package dev.talveza.rebased_numbers.config;

import eu.midnightdust.lib.config.MidnightConfig;

public class ConfigScreen extends MidnightConfig {

    // Text General Settings
    @Comment(centered = true) public static Comment generalSettingsSpacer;
    @Condition(requiredOption = "charSet", requiredValue = "BASE_16")
    @Entry(isSlider = true, min = 2, max = 16) public static int base = 10;
    @Condition(requiredOption = "charSet", requiredValue = {"BASE_32", "BASE_32_HEX", "CROCKFORD_BASE_32"})
    @Entry(isSlider = true, min = 2, max = 32) public static int baseUpTo32 = 10;
    @Entry public static CharacterSets charSet = CharacterSets.BASE_16;

    // UI Settings
    @Comment(centered = true) public static Comment uiSettingsSpacer;
    @Entry public static boolean rebaseItemCount = true;
    @Entry public static boolean rebaseItemAttributes = true;
    @Entry public static boolean rebaseItemDurability = true;
    @Entry public static boolean rebaseFireworksDuration = true;
    @Entry public static boolean rebasePotionEffects = true;
    @Entry public static boolean rebasePotionDuration = true;
    @Entry public static boolean rebaseEnchantmentTableUI = true;
    @Entry public static boolean rebaseAnvilUI = true;

    // Binary Settings
    @Comment(centered = true) public static Comment binarySettingsSpacer;
    @Entry public static boolean padBinary = true;
    @Condition(requiredOption = "padBinary", visibleButLocked = true) @Entry public static boolean binarySpacing = false;

    @Override
    public void writeChanges() {
        // When charSet is not BASE_16, base is kept between 2 and 16 and otherwise follows
        // baseUpTo32, and under BASE_16 baseUpTo32 copies base. For example, BASE_32 with
        // baseUpTo32 = 20 gives base = 16 and leaves 20 in place; BASE_32 with 12 gives base = 12;
        // BASE_16 with base = 8 sets baseUpTo32 to 8.
        if(charSet != CharacterSets.BASE_16 && baseUpTo32 > 16) {
            base = 16;
        } else {
            base = charSet == CharacterSets.BASE_16 ? base : baseUpTo32;
            baseUpTo32 = charSet == CharacterSets.BASE_16 ? base : baseUpTo32;
        }

        // Runs after the sync so the parent's write stores the adjusted values.
        super.writeChanges();
    }
}
