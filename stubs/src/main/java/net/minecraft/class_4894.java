package net.minecraft;

/** Stand-in for the game's forging screen (class_4894). */
public abstract class class_4894<T> extends class_465<T> {
    public class_4894(T handler, class_1661 inventory, class_2561 title, class_2960 texture) {
        super(handler, inventory, title);
    }
}
