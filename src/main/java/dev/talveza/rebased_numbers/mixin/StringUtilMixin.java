/*
 * Mixin that rewrites the string returned by method_15439 of class_3544, converting each number in
 * it through BaseConverter when the config flag is set.
 */
package dev.talveza.rebased_numbers.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dev.talveza.rebased_numbers.config.ConfigScreen;
import dev.talveza.rebased_numbers.utils.BaseConverter;

import net.minecraft.class_3544;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_3544.class)
public abstract class StringUtilMixin {
    // Rebases each colon-separated part of the formatted duration, padding single digits with a zero
    @ModifyReturnValue(method = "method_15439", at = @At("RETURN"))
    private static String reformatTickDuration(String original) {
        // With the toggle off, the target's result passes through untouched.
        if (!ConfigScreen.rebasePotionDuration) return original;

        var split = original.split(":");

        var newFormat = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            var string = split[i];
            if (i != 0) newFormat.append(':');

            // Integer.parseInt throws NumberFormatException on any non-numeric part.
            var rebasedNumber = BaseConverter.rebaseInt(Integer.parseInt(string));
            // A one-character result such as "7" becomes "07"; longer results are not padded.
            if (rebasedNumber.length() == 1) newFormat.append("0");
            newFormat.append(rebasedNumber);
        }

        return newFormat.toString();
    }
}
