/*
 * Lists the selectable character sets, each pairing an integer id with a translation key that the
 * class_7291 methods return unchanged; the text method defers to the interface default.
 */
package dev.talveza.rebased_numbers.config;

import net.minecraft.class_2561;
import net.minecraft.class_7291;

import org.jetbrains.annotations.NotNull;

public enum CharacterSets implements class_7291 {
    /**
     * Base 16 character set.
     */
    BASE_16(0, "options.rebased_numbers.base_16"),

    /**
     * Base 32 character set.
     */
    BASE_32(1, "options.rebased_numbers.base_32"),

    /**
     * Base 32 "hex" character set.
     */
    BASE_32_HEX(2, "options.rebased_numbers.base_32_hex"),

    /**
     * Crockford's base 32 character set.
     */
    CROCKFORD_BASE_32(3, "options.rebased_numbers.crockford_base_32");
    
    /**
     * Distinct for each constant, running 0 to 3 in declaration order.
     */
    private final int id;
    private final String key;

    CharacterSets(int id, final String key) {
        this.id = id;
        this.key = key;
    }

    public int method_7362() {
        return this.id;
    }

    @NotNull
    public String method_7359() {
        return this.key;
    }

    @Override
    @NotNull
    public class_2561 method_42627() {
        // The override only adds the NotNull annotation to the interface default.
        return class_7291.super.method_42627();
    }
}
