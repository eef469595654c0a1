package net.minecraft;

/** Stand-in for the game's player inventory (class_1661). */
public class class_1661 {
}
