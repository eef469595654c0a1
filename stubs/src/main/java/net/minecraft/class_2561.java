package net.minecraft;

/** Stand-in for the game's text (class_2561). No language is loaded: a translatable text reads as its key. */
public interface class_2561 {
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(new class_2588(key, args));
    }

    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    String getString();
}
