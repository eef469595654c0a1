package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the newer game version's draw context: nothing is rendered; each text drawn is kept in drawn as "text x y color". */
public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(text + " " + x + " " + y + " " + color);
    }
}
