package net.minecraft;

/** Stand-in for the game's enchanting menu (class_1718): its lapis count and the three slot costs. */
public class class_1718 {
    public int lapisCount;
    public final int[] field_7808 = new int[3];

    /**
     * This reads a field set by hand. The game counts the stack in the lapis slot.
     */
    public int method_7638() {
        return lapisCount;
    }
}
