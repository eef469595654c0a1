package net.minecraft;

/** Stand-in for the game's player abilities (class_1656): creative mode. */
public class class_1656 {
    public boolean field_7477;
}
