package net.minecraft;

/** Stand-in for the game's item stack (class_1799): an item and a count, with no durability bar. */
public class class_1799 {
    private final class_1792 item;
    private final int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public int method_7947() {
        return count;
    }

    /**
     * This is always false here, while the game shows a bar for damaged items.
     */
    public boolean method_31578() {
        return false;
    }

    public int method_31579() {
        return 0;
    }

    public int method_31580() {
        return 0;
    }

    public class_1792 method_7909() {
        return item;
    }
}
