package dev.talveza.rebased_numbers.utils;

import dev.talveza.rebased_numbers.config.CharacterSets;
import dev.talveza.rebased_numbers.config.ConfigScreen;

public class BaseConverter {
    public static String rebaseInt(int input) {
        int BASE;
        // Only the hex set reads ConfigScreen.base; the others read baseUpTo32. BASE must not
        // exceed the alphabet length, or the digit lookup overflows the array.
        if (ConfigScreen.charSet == CharacterSets.BASE_16) {
            BASE = ConfigScreen.base;
        } else {
            BASE = ConfigScreen.baseUpTo32;
        }
        char[] ALPHABET = getAlphabet();

        int unparsed = input;
        StringBuilder parsed = new StringBuilder();

        // A do-while so that an input of 0 still emits one digit, "0", rather than an empty
        // string.
        do {
            // Digits come out least significant first, so each is prepended. For example, 26 in
            // base 16 gives 26 % 16 = 10 -> 'A', then 1 -> "1A".
            parsed.insert(0, ALPHABET[unparsed % BASE]);

            unparsed = Math.floorDiv(unparsed, BASE);

        } while (unparsed != 0);

        if (BASE == 2) {
            parsed = binaryParser(parsed);
        }

        return parsed.toString();
    }

    public static String rebaseNonInt(float input) {
        // The integer half is converted as an integer and the fractional half as a fraction, and the
        // two are rejoined with a dot.
        String unparsed = String.valueOf(input);
        String[] unparsedHalves = unparsed.split("\\.");

        return rebaseInt(Integer.parseInt(unparsedHalves[0])) + "." + rebaseFraction(unparsedHalves[1]);
    }

    public static String rebaseNonInt(double input) {
        String unparsed = String.valueOf(input);
        String[] unparsedHalves = unparsed.split("\\.");

        return rebaseInt(Integer.parseInt(unparsedHalves[0])) + "." + rebaseFraction(unparsedHalves[1]);
    }

    // Writes the decimal digits after the point as the digits of the base that keep their
    // precision, so .05 gives "0C" in base 16.
    private static String rebaseFraction(String decimals) {
        int BASE = ConfigScreen.charSet == CharacterSets.BASE_16 ? ConfigScreen.base : ConfigScreen.baseUpTo32;
        char[] ALPHABET = getAlphabet();

        long unparsed = Long.parseLong(decimals);
        long denominator = (long) Math.pow(10, decimals.length());
        StringBuilder parsed = new StringBuilder();

        // Each step multiplies what is left by BASE, and the whole part is the next digit.
        for (int i = 0, length = (int) Math.ceil(decimals.length() * (Math.log(10) / Math.log(BASE))); i < length; i++) {
            unparsed *= BASE;
            parsed.append(ALPHABET[(int) (unparsed / denominator)]);
            unparsed %= denominator;
        }

        return parsed.toString();
    }

    private static char[] getAlphabet() {
        CharacterSets charSet = ConfigScreen.charSet;

        if (charSet == CharacterSets.BASE_32) {
            // RFC 4648
            return "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray();
        } else if (charSet == CharacterSets.BASE_32_HEX) {
            // RFC 4648
            return "0123456789ABCDEFGHIJKLMNOPQRSTUV".toCharArray();
        } else if (charSet == CharacterSets.CROCKFORD_BASE_32) {
            // Crockford
            return "0123456789ABCDEFGHJKMNPQRSTVWXYZ".toCharArray();
        } else { // charSet == BASE_16
            return "0123456789ABCDEF".toCharArray();
        }
    }

    // Pads binary output to whole nibbles and optionally separates them with spaces
    private static StringBuilder binaryParser(StringBuilder parsed) {
        if (!ConfigScreen.padBinary) {return parsed;}

        // Left-pads with zeros to a multiple of four, so "101" becomes "0101".
        while ((parsed.length() % 4) != 0) {
            parsed.insert(0, "0");
        }

        if (ConfigScreen.binarySpacing && parsed.length() > 4) {
            for (int i = 0, length = parsed.length(); i < length; i++) {
                if ((i % 4) == 0 && i != 0) {
                    // The offset allows for spaces already inserted earlier in the loop.
                    parsed.insert(i + Math.floorDiv(i - 4, 4), " ");
                }
            }
        }

        return parsed;
    }
}
