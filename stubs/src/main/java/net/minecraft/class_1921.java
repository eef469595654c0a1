package net.minecraft;

/** Stand-in for the game's render layer (class_1921). */
public class class_1921 {
    private static final class_1921 GUI_OVERLAY = new class_1921();

    public static class_1921 method_51785() {
        return GUI_OVERLAY;
    }
}
