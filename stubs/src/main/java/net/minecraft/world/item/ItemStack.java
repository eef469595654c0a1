package net.minecraft.world.item;

/** Stand-in for the newer game version's item stack: its count. */
public class ItemStack {
    private final int count;

    public ItemStack(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
