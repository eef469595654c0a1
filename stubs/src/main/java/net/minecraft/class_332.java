package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's draw context (class_332): nothing is rendered; each text drawn is kept in drawn as {text, x, y, color}. */
public class class_332 {
    public final List<Object[]> drawn = new ArrayList<>();
    private final class_4587 field_44657 = new class_4587();
    private final class_310 field_44656 = new class_310();

    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        // The shadow flag is not recorded.
        drawn.add(new Object[] {text, x, y, color});
        return x + font.method_1727(text.getString());
    }

    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        return method_51439(font, class_2561.method_43470(text), x, y, color, shadow);
    }

    public void method_51739(class_1921 layer, int x1, int y1, int x2, int y2, int color) {
    }
}
