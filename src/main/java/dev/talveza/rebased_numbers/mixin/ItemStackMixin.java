/*
 * Rewrites the arguments of every method_43469 call in method_7950 on class_1799.
 * Attribute-modifier keys get a rebased decimal value, and durability keys get both of their int
 * values rebased.
 */
package dev.talveza.rebased_numbers.mixin;

import dev.talveza.rebased_numbers.config.ConfigScreen;
import dev.talveza.rebased_numbers.utils.BaseConverter;

import net.minecraft.class_1799;
import net.minecraft.class_5684;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_1799.class)
public abstract class ItemStackMixin implements class_5684 {

    // Overrides item attributes and durability rendering in the item tooltips
    @ModifyArgs(method = "method_7950", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2561;method_43469(Ljava/lang/String;[Ljava/lang/Object;)Lnet/minecraft/class_5250;"))
    public void overrideAttributeText(Args args) {
        String key = args.get(0);
        Object[] objs = args.get(1);

        // Attribute keys are matched first, so a durability key only counts when no attribute
        // prefix fits. objs[0] must be a String holding a double, such as "1.5".
        if(ConfigScreen.rebaseItemAttributes && key.startsWith("attribute.modifier.")) {
            objs[0] = BaseConverter.rebaseNonInt(Double.parseDouble((String) objs[0]));
        }
        else if(ConfigScreen.rebaseItemDurability && key.startsWith("item.durability")) {
            // Both durability arguments must be boxed Integers for the casts to unbox.
            objs[0] = BaseConverter.rebaseInt((int) objs[0]);
            objs[1] = BaseConverter.rebaseInt((int) objs[1]);
        }

        // The same array, edited in place, is written back; any other key leaves it unchanged.
        args.set(1, objs);
    }
}
