package net.minecraft;

/** Stand-in for the game's anvil menu (class_1706): its level cost. */
public class class_1706 {
    public int levelCost;

    public int method_17369() {
        return levelCost;
    }
}
