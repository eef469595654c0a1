/*
 * Rebases the duration number that method_7851 appends to the class_1781 tooltip, when
 * rebaseFireworksDuration is set.
 */
package dev.talveza.rebased_numbers.mixin;

import dev.talveza.rebased_numbers.config.ConfigScreen;
import dev.talveza.rebased_numbers.utils.BaseConverter;

import net.minecraft.class_1781;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_1781.class)
public abstract class FireworkRocketItemMixin {

    // Overrides the appended flight duration text
    @ModifyArg(method = "method_7851(Lnet/minecraft/class_1799;Lnet/minecraft/class_1937;Ljava/util/List;Lnet/minecraft/class_1836;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_5250;method_27693(Ljava/lang/String;)Lnet/minecraft/class_5250;"))
    public String overrideFlightDurationText(String string) {
        // The string from each matched method_27693 call inside method_7851 passes through here
        // unchanged when the flag is off.
        if (!ConfigScreen.rebaseFireworksDuration) return string;

        // The appended string must be a plain decimal int such as "2", or Integer.parseInt throws
        // NumberFormatException.
        return BaseConverter.rebaseInt(Integer.parseInt(string));
    }

}
