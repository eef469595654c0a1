/*
 * Tests the mod's mixin handlers without weaving them into the game. Each test builds a handler
 * instance, often an empty anonymous subclass, and fills the game objects that handler reads. It
 * then calls the handler directly, or through reflection when the handler is private. Every test
 * starts from the same base-16 settings, checks the rebased output, then turns the matching option
 * off and checks that the game's own value or callback is left alone. All settings are static
 * fields of ConfigScreen shared by the tests.
 */
package dev.talveza.rebased_numbers.mixin;

import dev.talveza.rebased_numbers.config.CharacterSets;
import dev.talveza.rebased_numbers.config.ConfigScreen;

import net.minecraft.class_1706;
import net.minecraft.class_1718;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_471;
import net.minecraft.class_5250;
import net.minecraft.class_746;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Calls each handler as Mixin would once woven, with the values the game's method hands it. */
class MixinHandlersTest {
    /**
     * Resets the shared static settings before each test, because tests switch options off and
     * JUnit runs tests in no fixed order.
     */
    @BeforeEach
    void base16WithEveryOptionOn() {
        ConfigScreen.charSet = CharacterSets.BASE_16;
        ConfigScreen.base = 16;
        ConfigScreen.padBinary = true;
        ConfigScreen.binarySpacing = false;
        ConfigScreen.rebaseItemCount = true;
        ConfigScreen.rebaseItemAttributes = true;
        ConfigScreen.rebaseItemDurability = true;
        ConfigScreen.rebaseFireworksDuration = true;
        ConfigScreen.rebasePotionEffects = true;
        ConfigScreen.rebasePotionDuration = true;
        ConfigScreen.rebaseEnchantmentTableUI = true;
        ConfigScreen.rebaseAnvilUI = true;
    }

    /**
     * Takes the first declared method with that name, whatever its parameters, and makes it
     * accessible so that private handlers can be invoked.
     */
    static Method handler(Class<?> mixin, String name) {
        Method method = Arrays.stream(mixin.getDeclaredMethods()).filter(m -> m.getName().equals(name)).findFirst().orElseThrow();
        method.setAccessible(true);
        return method;
    }

    /**
     * set and setAll write straight into the values array, so a handler's changes can be read back
     * with get.
     */
    static Args args(Object... objects) {
        return new Args(objects) {
            @Override
            public <T> void set(int index, T value) {
                this.values[index] = value;
            }

            @Override
            public void setAll(Object... all) {
                System.arraycopy(all, 0, this.values, 0, all.length);
            }
        };
    }

    /** A translatable text's key and its first argument. */
    static String tooltip(class_2561 text) {
        // method_29434 wraps an argument that is not text as literal text, so an Integer or String
        // argument reads back as its string.
        class_2588 content = (class_2588) ((class_5250) text).method_10851();
        return content.method_11022() + " " + content.method_29434(0).getString();
    }

    @Test
    void itemCountsInSlots() throws Exception {
        GuiGraphicsMixin slots = new GuiGraphicsMixin() {};
        Method count = handler(GuiGraphicsMixin.class, "overrideItemSlotCountText");
        // In base 16, 64 is 4 × 16 + 0, which gives 40. Null and the empty string come back
        // unchanged.
        assertEquals("40", count.invoke(slots, "64"));
        assertNull(count.invoke(slots, (Object) null));
        assertEquals("", count.invoke(slots, ""));

        // graphics records each text drawn, so the anonymous subclass forwards the mixin's text
        // calls to it.
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        GuiGraphicsExtractorMixin extractor = new GuiGraphicsExtractorMixin() {
            @Override
            public void text(Font font, String text, int x, int y, int color, boolean shadow) {
                graphics.text(font, text, x, y, color, shadow);
            }
        };
        Method itemCount = handler(GuiGraphicsExtractorMixin.class, "itemCount");
        // Both stacks cancel the game's drawing, but only the count of 64 draws anything, so a
        // count of 1 shows no number. Position 10, 20 comes out at 15, 29, with colour -1.
        for (ItemStack stack : List.of(new ItemStack(1), new ItemStack(64))) {
            CallbackInfo callback = new CallbackInfo("itemCount", true);
            itemCount.invoke(extractor, new Font(), stack, 10, 20, null, callback);
            assertTrue(callback.isCancelled());
        }
        assertEquals(List.of("40 15 29 -1"), graphics.drawn);

        // With the option off, the text passes through unchanged and the callback is not
        // cancelled, so nothing more is recorded.
        ConfigScreen.rebaseItemCount = false;
        assertEquals("64", count.invoke(slots, "64"));
        CallbackInfo vanilla = new CallbackInfo("itemCount", true);
        itemCount.invoke(extractor, new Font(), new ItemStack(64), 10, 20, null, vanilla);
        assertFalse(vanilla.isCancelled());
        assertEquals(1, graphics.drawn.size());
        // Both of its drawing calls do nothing here. With rebaseItemCount still off,
        // drawItemInSlot must leave the callback uncancelled.
        DrawContextMixin context = new DrawContextMixin() {
            @Override
            public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
                return 0;
            }

            @Override
            public void method_51739(class_1921 renderLayer, int x1, int y1, int x2, int y2, int color) {
            }
        };
        CallbackInfo slot = new CallbackInfo("method_51432", true);
        handler(DrawContextMixin.class, "drawItemInSlot").invoke(context, new class_327(), new class_1799(new class_1792(), 64), 10, 20, null, slot);
        assertFalse(slot.isCancelled());
    }

    @Test
    void itemTooltips() {
        ItemStackMixin stack = new ItemStackMixin() {};
        // 12.5 in base 16: 12 is C and 0.5 × 16 = 8, which gives C.8 in place of the first format
        // argument.
        Args attribute = args("attribute.modifier.plus.0", new Object[] {"12.5", "attribute.name.generic.attack_damage"});
        stack.overrideAttributeText(attribute);
        assertEquals("C.8", attribute.<Object[]>get(1)[0]);
        // Durability values arrive as Integers and leave as strings: 100 = 6 × 16 + 4 becomes 64,
        // and 250 = 15 × 16 + 10 becomes FA.
        Args durability = args("item.durability", new Object[] {100, 250});
        stack.overrideAttributeText(durability);
        assertArrayEquals(new Object[] {"64", "FA"}, durability.get(1));

        ConfigScreen.rebaseItemAttributes = false;
        ConfigScreen.rebaseItemDurability = false;
        // With both options off, the Integer arguments are left as they were.
        Args off = args("item.durability", new Object[] {100, 250});
        stack.overrideAttributeText(off);
        assertArrayEquals(new Object[] {100, 250}, off.get(1));
    }

    @Test
    void fireworkFlightDuration() {
        // In base 2 with padBinary on, 3 is 11, padded to a whole nibble as 0011.
        ConfigScreen.base = 2;
        FireworkRocketItemMixin rocket = new FireworkRocketItemMixin() {};
        assertEquals("0011", rocket.overrideFlightDurationText("3"));
        ConfigScreen.rebaseFireworksDuration = false;
        assertEquals("3", rocket.overrideFlightDurationText("3"));
    }

    @Test
    void potionAmountsAndDurations() throws Exception {
        // The handler is static, so invoke gets a null receiver.
        Method effect = handler(PotionUtilsMixin.class, "overridePotionEffectText");
        Args amount = args("attribute.modifier.plus.0", new Object[] {"12", "attribute.name.generic.movement_speed"});
        effect.invoke(null, amount);
        assertEquals("C", amount.<Object[]>get(1)[0]);
        Args fraction = args("attribute.modifier.plus.1", new Object[] {"12.5", "attribute.name.generic.movement_speed"});
        effect.invoke(null, fraction);
        assertEquals("C.8", fraction.<Object[]>get(1)[0]);
        // The game builds the duration text with class_3544.method_15439, which StringUtilMixin rebases.
        Method ticks = handler(StringUtilMixin.class, "reformatTickDuration");
        // The duration text is first passed through reformatTickDuration. Minutes 1 and seconds 30
        // come out as 01 and 1E (30 = 16 + 14), and after the effect handler the second argument
        // must read 01:1E.
        Args duration = args("potion.withDuration", new Object[] {class_2561.method_43469("effect.minecraft.speed"), class_2561.method_43470((String) ticks.invoke(null, "1:30"))});
        effect.invoke(null, duration);
        assertEquals("01:1E", duration.<Object[]>get(1)[1]);

        // With both options off, amounts stay decimal and the tick text comes back as given.
        ConfigScreen.rebasePotionEffects = false;
        ConfigScreen.rebasePotionDuration = false;
        Args off = args("attribute.modifier.plus.0", new Object[] {"12", "attribute.name.generic.movement_speed"});
        effect.invoke(null, off);
        assertEquals("12", off.<Object[]>get(1)[0]);
        assertEquals("1:30", ticks.invoke(null, "1:30"));
    }

    @Test
    void enchantingTable() {
        // Base 2 without padding, so the labels read 1 and 11 rather than 0001 and 0011.
        ConfigScreen.base = 2;
        ConfigScreen.padBinary = false;
        // Two lapis and slot costs 5, 0 and 30. Only slots with a cost get a label; it is the slot
        // index plus one, drawn at y 119 and 157, 19 apart per slot.
        class_1718 menu = new class_1718();
        menu.lapisCount = 2;
        menu.field_7808[0] = 5;
        menu.field_7808[2] = 30;
        EnchantmentScreenMixin screen = new EnchantmentScreenMixin(menu, null, null) {};
        screen.field_22789 = 376;
        screen.field_22790 = 366;
        screen.field_22793 = new class_327();
        screen.field_22787 = new class_310();
        screen.field_22787.field_1724 = new class_746();
        screen.field_22787.field_1724.field_7520 = 20;

        // The player's level 20 is below the third slot's cost of 30, so that label gets another
        // colour. Setting the creative flag gives it the first slot's colour.
        assertEquals(List.of("1 172 119 15335365", "11 172 157 9199709"), labels(screen));
        screen.field_22787.field_1724.method_31549().field_7477 = true;
        assertEquals(List.of("1 172 119 15335365", "11 172 157 15335365"), labels(screen));
        // 30 in base 2 is 11110.
        assertEquals("11110", screen.overrideEnchantmentLevelCostText("30"));
        // Both the .one and .many keys come back as .many with the count rebased: 1 stays 1 and 3
        // becomes 11. Levels work the same way, so 5 becomes 101.
        assertEquals("container.enchant.lapis.many 1", tooltip(screen.overrideEnchantmentLapisTooltipText(class_2561.method_43469("container.enchant.lapis.one", 1))));
        assertEquals("container.enchant.lapis.many 11", tooltip(screen.overrideEnchantmentLapisTooltipText(class_2561.method_43469("container.enchant.lapis.many", 3))));
        assertEquals("container.enchant.level.many 1", tooltip(screen.overrideEnchantmentLevelTooltipText(class_2561.method_43469("container.enchant.level.one", 1))));
        assertEquals("container.enchant.level.many 101", tooltip(screen.overrideEnchantmentLevelTooltipText(class_2561.method_43469("container.enchant.level.many", 5))));

        // With the option off, labels show 3 in decimal, and both labels share a colour because
        // the creative flag is still set. The tooltip comes back as the very same object.
        ConfigScreen.rebaseEnchantmentTableUI = false;
        assertEquals(List.of("1 172 119 15335365", "3 172 157 15335365"), labels(screen));
        assertEquals("30", screen.overrideEnchantmentLevelCostText("30"));
        class_5250 lapis = class_2561.method_43469("container.enchant.lapis.many", 3);
        assertSame(lapis, screen.overrideEnchantmentLapisTooltipText(lapis));
    }

    /** Each slot label drawn: its text, x, y and colour. */
    static List<String> labels(EnchantmentScreenMixin screen) {
        // class_332 records each draw as an array holding the text, x and y. The colour is read
        // from the style of the class_5250 text.
        class_332 graphics = new class_332();
        screen.renderEnchantLevelText(graphics, 0, 0, 0, new CallbackInfo("method_2389", false));
        return graphics.drawn.stream().map(d -> ((class_5250) d[0]).getString() + " " + d[1] + " " + d[2] + " " + ((class_5250) d[0]).style.color).toList();
    }

    @Test
    void anvilCost() throws Exception {
        class_1706 menu = new class_1706();
        menu.levelCost = 30;
        AnvilScreenMixin anvil = new AnvilScreenMixin(menu, null, null, null) {};
        // The mixin's static field_26559 is set by reflection to the game's class_471.field_26559,
        // which the handler must hand back as the same object.
        Field tooExpensive = AnvilScreenMixin.class.getDeclaredField("field_26559");
        tooExpensive.setAccessible(true);
        tooExpensive.set(null, class_471.field_26559);

        // 30 in base 16 is 1E.
        assertEquals("container.repair.cost 1E", tooltip(anvil.overrideAnvilLevelCostText(class_2561.method_43469("container.repair.cost", 30))));
        assertSame(class_471.field_26559, anvil.overrideAnvilLevelCostText(class_471.field_26559));
        assertNull(anvil.overrideAnvilLevelCostText(null));

        // With the option off, the cost text comes back as the same object.
        ConfigScreen.rebaseAnvilUI = false;
        class_5250 cost = class_2561.method_43469("container.repair.cost", 30);
        assertSame(cost, anvil.overrideAnvilLevelCostText(cost));
    }
}
