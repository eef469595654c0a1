package net.minecraft;

/** Stand-in for the game's maths helper (class_3532). */
public class class_3532 {
    public static int method_15375(float value) {
        return (int) Math.floor(value);
    }

    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }
}
