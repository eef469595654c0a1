package net.minecraft;

/** Stand-in for the game's client player (class_746): experience level, abilities and cooldowns. */
public class class_746 {
    public int field_7520;
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }
}
