package net.minecraft;

/** Stand-in for the game's container screen (class_465): its menu and background size. */
public abstract class class_465<T> extends class_437 {
    public final T field_2797;
    public int field_2792 = 176;
    public int field_2779 = 166;

    /**
     * The title is dropped here, unlike the game's screen, which keeps it.
     */
    public class_465(T handler, class_1661 inventory, class_2561 title) {
        this.field_2797 = handler;
    }
}
