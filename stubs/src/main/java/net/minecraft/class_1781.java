package net.minecraft;

/** Stand-in for the game's firework rocket item (class_1781). */
public class class_1781 {
}
