/*
 * Draws a stack's count text, a two-rectangle bar and a progress overlay in place of the target
 * method's body, but only while ConfigScreen.rebaseItemCount is set. The count is formatted by
 * rebase in the base held in ConfigScreen.base, or replaced by countOverride when one is given.
 * All drawing runs between a matrix push and pop, and the original body is then cancelled.
 */
package dev.talveza.rebased_numbers.mixin;

import dev.talveza.rebased_numbers.config.ConfigScreen;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_332.class)
public abstract class DrawContextMixin {

	@Shadow @Final private class_4587 field_44657;

	@Shadow @Final private class_310 field_44656;

	@Shadow public abstract int method_51433(class_327 textRenderer, @Nullable String text, int x, int y, int color, boolean shadow);

	@Shadow public abstract void method_51739(class_1921 renderLayer, int x1, int y1, int x2, int y2, int color);

	@Inject(method = "method_51432(Lnet/minecraft/class_327;Lnet/minecraft/class_1799;IILjava/lang/String;)V", at=@At("HEAD"), cancellable = true)
	private void drawItemInSlot(class_327 textRenderer, class_1799 stack, int x, int y, @Nullable String countOverride, CallbackInfo ci) {
		// Returning without cancelling lets the original body run unchanged.
		if (!ConfigScreen.rebaseItemCount) return;

		if (!stack.method_7960()) {
			// Paired with the pop at the end, so the translation applied before the text does not
			// outlast this call.
			this.field_44657.method_22903();
			if (stack.method_7947() != 1 || countOverride != null) {
				// REBASED PORTION
				String amount = countOverride == null ? rebase(stack.method_7947()) : countOverride;
				this.field_44657.method_46416(0.0F, 0.0F, 200.0F);
				// The text is right-aligned so that its right edge sits at x + 17, and its top
				// sits at y + 9. For example, a string 6 wide starts at x + 11.
				this.method_51433(textRenderer, amount, x + 19 - 2 - textRenderer.method_1727(amount), y + 6 + 3, 16777215, true);
			}

			if (stack.method_31578()) {
				int barStep = stack.method_31579();
				int barColor = stack.method_31580();
				int barX = x + 2;
				int barY = y + 13;
				// The dark rectangle is 13 wide and 2 high. The colored one on top is barStep wide
				// and 1 high, and it is ORed with the same constant as the background.
				this.method_51739(class_1921.method_51785(), barX, barY, barX + 13, barY + 2, -16777216);
				this.method_51739(class_1921.method_51785(), barX, barY, barX + barStep, barY + 1, barColor | -16777216);
			}

			class_746 clientPlayerEntity = this.field_44656.field_1724;
			// With no player, progress is 0, so no overlay is drawn.
			float cooldownProgress = clientPlayerEntity == null ? 0.0F : clientPlayerEntity.method_7357().method_7905(stack.method_7909(), this.field_44656.method_1488());
			if (cooldownProgress > 0.0F) {
				// The overlay covers the bottom fraction cooldownProgress of the 16-pixel slot; for
				// 0.25, overlayTop = y + 12 and overlayBottom = overlayTop + 4.
				int overlayTop = y + class_3532.method_15375(16.0F * (1.0F - cooldownProgress));
				int overlayBottom = overlayTop + class_3532.method_15386(16.0F * cooldownProgress);
				this.method_51739(class_1921.method_51785(), x, overlayTop, x + 16, overlayBottom, Integer.MAX_VALUE);
			}

			this.field_44657.method_22909();
		}
		// While the option is on, the vanilla body is always cancelled, even for an empty stack, so
		// this method must draw everything the original did.
		ci.cancel();
	}

	// Formats the count in the base chosen in the config
	@Unique
	private String rebase(int input) {
		// BASE must lie between 2 and 16 and input must be non-negative, so that every digit index
		// stays inside the 16-entry table.
		int BASE = ConfigScreen.base;
		char[] ALPHABET_16 = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		int unparsed = input;
		StringBuilder parsed = new StringBuilder();
		// A do-while makes an input of 0 yield "0". Worked example: 26 in base 16 gives 26 % 16 =
		// 10, so 'A', leaving 1; then 1 gives '1', so the result is "1A".
		do {
			parsed.insert(0, ALPHABET_16[(unparsed % BASE)]);
			unparsed = Math.floorDiv(unparsed, BASE);
		} while (unparsed != 0);
		return parsed.toString();
	}
}
