package net.minecraft;

/** Stand-in for the game's mutable text (class_5250): its content (a class_2588 or a literal string), style and appended strings. */
public class class_5250 implements class_2561 {
    private final Object content;
    private final StringBuilder appended = new StringBuilder();
    public class_2583 style = class_2583.field_24360;

    class_5250(Object content) {
        this.content = content;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27693(String string) {
        appended.append(string);
        return this;
    }

    public Object method_10851() {
        return content;
    }

    @Override
    public String getString() {
        return (content instanceof class_2588 translatable ? translatable.method_11022() : content) + appended.toString();
    }
}
