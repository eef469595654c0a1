package net.minecraft;

/** Stand-in for the game's item (class_1792). */
public class class_1792 {
}
