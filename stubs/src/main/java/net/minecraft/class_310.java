package net.minecraft;

/** Stand-in for the game's client (class_310): its player and tick delta. */
public class class_310 {
    public class_746 field_1724;

    /**
     * Always 0 here, unlike the game's client, whose tick delta varies.
     */
    public float method_1488() {
        return 0.0F;
    }
}
