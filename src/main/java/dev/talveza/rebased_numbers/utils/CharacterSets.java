/*
 * Names four character sets for writing numbers, each constant keeping the translation key it was
 * built with and handing it back through method_15434.
 */
package dev.talveza.rebased_numbers.utils;

import net.minecraft.class_3542;

public enum CharacterSets implements class_3542 {
    BASE_16(0, "options.rebased_numbers.base_16"),
    BASE_32(1, "options.rebased_numbers.base_32"),
    BASE_32_HEX(2, "options.rebased_numbers.base_32_hex"),
    CROCKFORD_BASE_32(3, "options.rebased_numbers.crockford_base_32");

    private final String translationKey;

    CharacterSets(final int id, final String translationKey) {
        this.translationKey = translationKey;
    }

    /**
     * Each constant returns the key passed to its constructor.
     */
    public String method_15434() {
        return this.translationKey;
    }
}
