package net.minecraft.client.gui;

/** Stand-in for the newer game version's font: every character is 6 units wide. */
public class Font {
    public int width(String text) {
        return text.length() * 6;
    }
}
