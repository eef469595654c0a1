/*
 * Replaces the count label drawn on item slots with the count written in the base chosen in the
 * config screen. The handler runs before the game's itemCount, draws its own label through the
 * shadowed text method, and cancels the original.
 */
package dev.talveza.rebased_numbers.mixin;

import dev.talveza.rebased_numbers.config.ConfigScreen;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiGraphicsExtractor.class)
public abstract class GuiGraphicsExtractorMixin {
    
    @Shadow
    public abstract void text(Font font, String text, int x, int y, int color, boolean shadow);
    @Inject(at = @At("HEAD"), method = "itemCount", cancellable = true)
    private void itemCount(Font font, ItemStack itemStack, int x, int y, String countOverride, CallbackInfo ci) {
        if (!ConfigScreen.rebaseItemCount) return;

        // A stack of one gets no label unless an override string is given. The override is drawn
        // unchanged, without conversion.
        if (itemStack.getCount() != 1 || countOverride != null) {
            String amount = countOverride == null ? rebase(itemStack.getCount()) : countOverride;
            // Right-aligns the label so it ends at x + 17, drawn at y + 9 in color -1 with a
            // shadow.
            this.text(font, amount, (x + 19) - 2 - font.width(amount), y + 6 + 3, -1, true);
        }
        // While the option is on it always cancels, so the default count text is never drawn on top
        // of this one.
        ci.cancel();
    }

    // Writes the number in the base chosen in the config screen.
    @Unique
    private String rebase(int input) {
        int BASE = ConfigScreen.base;
        final char[] ALPHABET_16 = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    
        int unparsed = input;
        StringBuilder parsed = new StringBuilder();
    
        // The do-while runs at least once, so a count of zero still yields "0".
        do {
            // Digits come out least significant first, so each is inserted at the front. For
            // example, 10 in base 2 gives 0, 1, 0, 1, which builds "1010". The table covers bases
            // up to 16.
            parsed.insert(0, ALPHABET_16[unparsed % BASE]);
            unparsed = Math.floorDiv(unparsed, BASE);
        } while (unparsed != 0);
    
        return parsed.toString();
    }
}
