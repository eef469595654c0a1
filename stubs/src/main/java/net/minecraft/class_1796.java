package net.minecraft;

/** Stand-in for the game's item cooldowns (class_1796): no item is cooling down. */
public class class_1796 {
    /**
     * This always returns 0 here, while the game gives the item's remaining cooldown fraction.
     */
    public float method_7905(class_1792 item, float tickDelta) {
        return 0.0F;
    }
}
