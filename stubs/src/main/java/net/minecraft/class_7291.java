package net.minecraft;

/** Stand-in for the game's option with an id and a translation key (class_7291). */
public interface class_7291 {
    int method_7362();

    String method_7359();

    default class_2561 method_42627() {
        return class_2561.method_43469(method_7359());
    }
}
