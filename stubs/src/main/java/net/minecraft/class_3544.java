package net.minecraft;

/** Stand-in for the game's string helper (class_3544). */
public class class_3544 {
}
