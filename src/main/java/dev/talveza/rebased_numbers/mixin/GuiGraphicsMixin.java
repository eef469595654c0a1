/*
 * Rebases the count text that method_51432 stores as its second String local, when rebaseItemCount
 * is set.
 */
package dev.talveza.rebased_numbers.mixin;

import dev.talveza.rebased_numbers.config.ConfigScreen;
import dev.talveza.rebased_numbers.utils.BaseConverter;

import net.minecraft.class_332;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_332.class)
public abstract class GuiGraphicsMixin {

    // Overrides the item slot count rendering in inventories
    @Nullable
    @ModifyVariable(method = "method_51432(Lnet/minecraft/class_327;Lnet/minecraft/class_1799;IILjava/lang/String;)V", at = @At("STORE"), ordinal = 1)
    private String overrideItemSlotCountText(@Nullable String text) {
        if (!ConfigScreen.rebaseItemCount) return text;

        // A null or empty string passes through untouched, so no number is drawn there. Otherwise
        // the text must parse as a decimal int, for example "64", before it is rebased.
        if (text != null && !text.isEmpty()) {
            return BaseConverter.rebaseInt(Integer.parseInt(text));
        }

        return text;
    }

}
