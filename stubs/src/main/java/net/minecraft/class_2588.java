package net.minecraft;

/** Stand-in for the game's translatable content (class_2588): a key and its arguments. */
public class class_2588 {
    private final String key;
    private final Object[] args;

    class_2588(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String method_11022() {
        return key;
    }

    public class_2561 method_29434(int index) {
        return args[index] instanceof class_2561 text ? text : class_2561.method_43470(String.valueOf(args[index]));
    }
}
