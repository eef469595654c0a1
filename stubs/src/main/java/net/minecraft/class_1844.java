package net.minecraft;

/** Stand-in for the game's potion tooltips (class_1844). */
public class class_1844 {
}
