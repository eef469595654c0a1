package net.minecraft;

/** Stand-in for the game's named value (class_3542). */
public interface class_3542 {
    String method_15434();
}
