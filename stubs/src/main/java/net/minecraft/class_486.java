package net.minecraft;

/** Stand-in for the game's enchanting screen (class_486). */
public class class_486 extends class_465<class_1718> {
    public class_486(class_1718 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}
