package dev.talveza.rebased_numbers.mixin;

import dev.talveza.rebased_numbers.config.ConfigScreen;
import dev.talveza.rebased_numbers.utils.BaseConverter;

import net.minecraft.class_1844;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_1844.class)
public abstract class PotionUtilsMixin {
    @ModifyArgs(method="method_8065(Ljava/util/List;Ljava/util/List;F)V",
            at = @At(value="INVOKE",
                    target="Lnet/minecraft/class_2561;method_43469(Ljava/lang/String;[Ljava/lang/Object;)Lnet/minecraft/class_5250;"))
    private static void overridePotionEffectText(Args args) {
        String key = args.get(0);
        Object[] objs = args.get(1);
        if(ConfigScreen.rebasePotionEffects && key.startsWith("attribute.modifier.")) {
            // Only the first format argument is rebased, and it must be a String holding a decimal
            // number; a whole amount stays whole and a non-String argument throws.
            String amount = (String) objs[0];
            objs[0] = amount.contains(".") ? BaseConverter.rebaseNonInt(Double.parseDouble(amount)) : BaseConverter.rebaseInt(Integer.parseInt(amount));
        } else if(ConfigScreen.rebasePotionDuration && key.equals("potion.withDuration")) {
            // The game builds the duration text with class_3544.method_15439, which StringUtilMixin
            // has already rebased and padded, so the text is kept as it is, as a plain String.
            objs[1] = ((class_5250) objs[1]).getString();
        }
        // Writing the array back ensures the changed arguments reach the invoked call.
        args.set(1, objs);
    }
}
