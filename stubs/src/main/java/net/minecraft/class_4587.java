package net.minecraft;

/** Stand-in for the game's matrix stack (class_4587): nothing is rendered, so it keeps no matrices. */
public class class_4587 {
    public void method_22903() {
    }

    public void method_22909() {
    }

    public void method_46416(float x, float y, float z) {
    }
}
