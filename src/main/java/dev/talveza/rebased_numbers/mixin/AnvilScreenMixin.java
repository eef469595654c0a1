/*
 * Rewrites the level cost text on the class_471 screen. Instead of parsing the stored text, it
 * builds a fresh "container.repair.cost" component from the menu's method_17369 value.
 */
package dev.talveza.rebased_numbers.mixin;

import dev.talveza.rebased_numbers.config.ConfigScreen;
import dev.talveza.rebased_numbers.utils.BaseConverter;

import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_471;
import net.minecraft.class_4894;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_471.class)
public abstract class AnvilScreenMixin extends class_4894<class_1706> {
    @Shadow
    @Final
    private static class_2561 field_26559;

    /**
     * Present only because the superclass class_4894 has no no-argument constructor to satisfy
     * Java.
     */
    public AnvilScreenMixin(class_1706 itemCombinerMenu, class_1661 inventory, class_2561 component, class_2960 resourceLocation) {
        super(itemCombinerMenu, inventory, component, resourceLocation);
    }

    // Overrides the level cost text in the Anvil.
    @ModifyVariable(method = "method_2388(Lnet/minecraft/class_332;II)V", at = @At("STORE"), index = 6)
    public class_2561 overrideAnvilLevelCostText(class_2561 component) {
        // The identity check compares by reference, so only the exact field_26559 instance is left
        // alone. A null value, or a disabled flag, also passes through unchanged.
        if (!ConfigScreen.rebaseAnvilUI || component == null || component == field_26559) return component;
        // The cost is read again from field_2797 rather than from the stored component, so any
        // arguments or style on the original are dropped.
        return class_2561.method_43469("container.repair.cost", BaseConverter.rebaseInt(this.field_2797.method_17369()));
    }

}
