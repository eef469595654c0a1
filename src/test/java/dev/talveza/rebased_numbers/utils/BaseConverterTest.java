/*
 * Checks BaseConverter against the static ConfigScreen settings that use sets. It covers each
 * character set's digits, which setting picks the base, binary padding and spacing, and numbers
 * with a fractional part.
 */
package dev.talveza.rebased_numbers.utils;

import dev.talveza.rebased_numbers.config.CharacterSets;
import dev.talveza.rebased_numbers.config.ConfigScreen;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BaseConverterTest {
    static void use(CharacterSets charSet, int base, int baseUpTo32) {
        ConfigScreen.charSet = charSet;
        ConfigScreen.base = base;
        ConfigScreen.baseUpTo32 = baseUpTo32;
    }

    @Test
    void eachCharacterSetHasItsOwnDigits() {
        use(CharacterSets.BASE_16, 16, 32);
        assertEquals("FF", BaseConverter.rebaseInt(255));
        use(CharacterSets.BASE_32, 16, 32);
        // A two-digit base-32 number with digits 17 and 18. BASE_32 writes them as R and S and
        // BASE_32_HEX as H and I. Crockford's alphabet skips I, L, O and U, so R and S are digits
        // 24 and 25 there.
        assertEquals("RS", BaseConverter.rebaseInt(17 * 32 + 18));
        use(CharacterSets.BASE_32_HEX, 16, 32);
        assertEquals("HI", BaseConverter.rebaseInt(17 * 32 + 18));
        use(CharacterSets.CROCKFORD_BASE_32, 16, 32);
        assertEquals("RS", BaseConverter.rebaseInt(24 * 32 + 25));
        assertEquals("VZ", BaseConverter.rebaseInt(27 * 32 + 31));
    }

    @Test
    void onlyBase16ReadsBase() {
        // Under BASE_16 the base setting of 8 applies, so 8 is 10. Under BASE_32_HEX, baseUpTo32
        // of 20 applies, so 20 is 10.
        use(CharacterSets.BASE_16, 8, 20);
        assertEquals("10", BaseConverter.rebaseInt(8));
        use(CharacterSets.BASE_32_HEX, 8, 20);
        assertEquals("10", BaseConverter.rebaseInt(20));
        assertEquals("0", BaseConverter.rebaseInt(0));
    }

    @Test
    void binaryIsPaddedToNibblesAndSpacedBetweenThem() {
        use(CharacterSets.BASE_16, 2, 2);
        ConfigScreen.padBinary = false;
        ConfigScreen.binarySpacing = true;
        // 21 is 10101 in base 2. With padding it grows to whole nibbles, 0001 0101, and 341
        // becomes 0001 0101 0101. Spacing puts a blank between nibbles.
        assertEquals("10101", BaseConverter.rebaseInt(21));
        ConfigScreen.padBinary = true;
        assertEquals("0101", BaseConverter.rebaseInt(5));
        assertEquals("0001 0101", BaseConverter.rebaseInt(21));
        assertEquals("0001 0101 0101", BaseConverter.rebaseInt(341));
        ConfigScreen.binarySpacing = false;
        assertEquals("00010101", BaseConverter.rebaseInt(21));
    }

    @Test
    void nonIntegersRebaseEachSideOfThePoint() {
        use(CharacterSets.BASE_16, 16, 16);
        // Each side of the point is rebased. For 1.05, 0.05 × 16 = 0.8 gives 0, then 0.8 × 16 =
        // 12.8 gives C, hence 1.0C. In base 2, 0.05 begins 0.0000110.
        assertEquals("C.8", BaseConverter.rebaseNonInt(12.5));
        assertEquals("1.0C", BaseConverter.rebaseNonInt(1.05));
        assertEquals("2.C0", BaseConverter.rebaseNonInt(2.75F));
        use(CharacterSets.BASE_16, 2, 2);
        ConfigScreen.padBinary = false;
        assertEquals("1.0000110", BaseConverter.rebaseNonInt(1.05));
    }
}
