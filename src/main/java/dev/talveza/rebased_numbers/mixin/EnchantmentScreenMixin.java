/*
 * Rebases the numbers on the class_486 screen when rebaseEnchantmentTableUI is set. After
 * method_2389 ends, it draws its own slot labels 1 to 3 for each non-zero cost in field_7808. One
 * hook rewrites the cost string stored in that method, and two hooks in method_25394 rebuild the
 * lapis and level tooltip lines. Each hook reads the flag on every call, so a change applies at
 * the next render.
 */
package dev.talveza.rebased_numbers.mixin;

import dev.talveza.rebased_numbers.config.ConfigScreen;
import dev.talveza.rebased_numbers.utils.BaseConverter;

import net.minecraft.class_1661;
import net.minecraft.class_1718;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2588;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_486;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_486.class)
public abstract class EnchantmentScreenMixin extends class_465<class_1718> {
    public EnchantmentScreenMixin(class_1718 abstractContainerMenu, class_1661 inventory, class_2561 component) {
        super(abstractContainerMenu, inventory, component);
    }

    // Renders the slot level numbers onto the enchanting table screen
    @Inject(method = "method_2389(Lnet/minecraft/class_332;FII)V", at = @At("TAIL"))
    public void renderEnchantLevelText(class_332 guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        // Both offsets are halves of field differences. The labels go at x + 72 and y + 19 × slot
        // number, so slot 1 is at y + 19 and slot 3 at y + 57.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        int lapisCount = this.field_2797.method_7638();

        // Exactly three slots are drawn, and any slot whose cost in field_7808 is 0 gets no label.
        for(int index = 0; index < 3; ++index) {
            int cost = this.field_2797.field_7808[index];
            if (cost != 0) {
                int color = 15335365;
                // Slot n (counting from 1) needs a lapis count of at least n. For example, with 2
                // lapis the third label takes the second colour unless the method_31549().field_7477
                // flag is set.
                if ((lapisCount < index + 1 || this.field_22787.field_1724.field_7520 < cost)
                        && !this.field_22787.field_1724.method_31549().field_7477
                ) color = 9199709;

                class_2583 style = class_2583.field_24360.method_36139(color);
                    // With the flag off, the plain decimal slot number is drawn; with it on, the
                    // rebased one.
                    String text = String.valueOf(index + 1);
                    if(ConfigScreen.rebaseEnchantmentTableUI)
                        text = BaseConverter.rebaseInt(index + 1);

                    guiGraphics.method_51439(
                            this.field_22793,
                            class_2561.method_43470(text).method_10862(style),
                            x + 72,
                            y + 19 * (index + 1),
                            0, true
                    );
            }
        }
    }

    // Overrides the cost text to the rebased alternative
    @ModifyVariable(method = "method_2389(Lnet/minecraft/class_332;FII)V", at = @At("STORE"), index = 12)
    public String overrideEnchantmentLevelCostText(String string) {
        if(!ConfigScreen.rebaseEnchantmentTableUI) return string;

        // The stored string must be a plain decimal int, or Integer.parseInt throws
        // NumberFormatException.
        return BaseConverter.rebaseInt(Integer.parseInt(string));
    }

    // Overrides the Lapis Lazuli amount shown in the tooltips
    @ModifyVariable(method = "method_25394(Lnet/minecraft/class_332;IIF)V", at = @At("STORE"), index = 13)
    public class_5250 overrideEnchantmentLapisTooltipText(class_5250 mutableComponent) {
        if(!ConfigScreen.rebaseEnchantmentTableUI) return mutableComponent;

        // A key ending in ".one" marks the singular form, which has no count argument to parse. It
        // is swapped for the ".many" key with a rebased 1, so that line shows a digit in the
        // chosen base. The content must be a class_2588 for the cast to hold.
        if (((class_2588)mutableComponent.method_10851()).method_11022().endsWith(".one")) {
            return class_2561.method_43469("container.enchant.lapis.many", BaseConverter.rebaseInt(1));
        }

        // Argument 0 of the translatable content carries the count as text, for example "3", which
        // is parsed and rebased into a new ".many" component.
        String lapisAmount = ((class_2588)mutableComponent.method_10851()).method_29434(0).getString();
        return class_2561.method_43469("container.enchant.lapis.many", BaseConverter.rebaseInt(Integer.parseInt(lapisAmount)));
    }

    // Overrides the enchantment level text in the tooltips
    @ModifyVariable(method = "method_25394(Lnet/minecraft/class_332;IIF)V", at = @At("STORE"), index = 14)
    public class_5250 overrideEnchantmentLevelTooltipText(class_5250 levelComponent) {
        if(!ConfigScreen.rebaseEnchantmentTableUI) return levelComponent;

        // Same handling as the lapis line: the singular key becomes "container.enchant.level.many"
        // with a rebased 1.
        if (((class_2588)levelComponent.method_10851()).method_11022().endsWith(".one"))
            return class_2561.method_43469("container.enchant.level.many", BaseConverter.rebaseInt(1));

        String levelAmount = ((class_2588)levelComponent.method_10851()).method_29434(0).getString();
        return class_2561.method_43469("container.enchant.level.many", BaseConverter.rebaseInt(Integer.parseInt(levelAmount)));
    }

}
