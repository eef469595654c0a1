package net.minecraft;

/** Stand-in for the game's screen (class_437): its size, client and font; nothing is rendered. */
public abstract class class_437 {
    public int field_22789;
    public int field_22790;
    public class_310 field_22787;
    public class_327 field_22793;
}
