package net.minecraft;

/** Stand-in for the game's anvil screen (class_471): its too-expensive text. */
public class class_471 extends class_4894<class_1706> {
    public static final class_2561 field_26559 = class_2561.method_43469("container.repair.expensive");

    public class_471(class_1706 handler, class_1661 inventory, class_2561 title) {
        // Passes no texture id, unlike the game's anvil screen.
        super(handler, inventory, title, null);
    }
}
