package net.minecraft;

/** Stand-in for the game's font (class_327): every character is 6 units wide. */
public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
