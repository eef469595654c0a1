package net.minecraft;

/** Stand-in for the game's resource id (class_2960). */
public class class_2960 {
}
