/*
 * Runs the shared setup: init loads RedundantConfig, then registers onRightClickBlock with
 * Architectury's right-click-block event, but only if enableCropPlanting or
 * replaceBoneMealWithBone is on. The handler tries the bone branch first and the planting branch
 * second. It returns interruptTrue when a branch acts and pass otherwise. Because it re-reads each
 * flag on every click, switching one off later takes effect at once.
 */
package com.welvirel;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.InteractionEvent;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class WelviRelCommon {
    public static final String MOD_ID = "welvirel";

    public static void init() {
        // load must come first, because the registration check below reads the flags it sets.
        RedundantConfig.load();

        if (RedundantConfig.enableCropPlanting || RedundantConfig.replaceBoneMealWithBone) {
            InteractionEvent.RIGHT_CLICK_BLOCK.register(WelviRelCommon::onRightClickBlock);
        }
    }

    private static EventResult onRightClickBlock(class_1657 player, class_1268 hand, class_2338 pos, class_2350 face) {
        class_1937 level = player.method_37908();
        class_1799 stack = player.method_5998(hand);
        class_2680 state = level.method_8320(pos);

        // Bone Meal to Bone logic
        if (RedundantConfig.replaceBoneMealWithBone && stack.method_31574(class_1802.field_8606)) {
            if (state.method_26204() instanceof class_2256 fertilizable) {
                // When method_9651 returns false, the click falls through to the planting check
                // instead of ending here.
                if (fertilizable.method_9651(level, pos, state)) {
                    // Only this branch changes the world. The client side skips it but still
                    // returns interruptTrue, so both sides treat the click as handled and later
                    // handlers do not run.
                    if (!level.field_9236) { // isClientSide flag
                        if (level instanceof class_3218 serverLevel) {
                            if (fertilizable.method_9650(level, level.field_9229, pos, state)) {
                                fertilizable.method_9652(serverLevel, level.field_9229, pos, state);
                            }
                            // One item is used up once method_9651 has passed, even if method_9650
                            // rejected the growth step.
                            if (!player.method_7337()) stack.method_7934(1);
                        }
                        level.method_20290(1505, pos, 0);
                    }
                    return EventResult.interruptTrue();
                }
            }
        }

        // Crop Planting logic
        if (RedundantConfig.enableCropPlanting && state.method_27852(class_2246.field_10362) && face == class_2350.field_11036) {
            if (level.method_22347(pos.method_10084())) {
                // The first matching item wins; an item outside these four leaves plantBlock null,
                // and the click passes.
                class_2248 plantBlock = null;
                if (stack.method_31574(class_1802.field_8861)) plantBlock = class_2246.field_10293;
                else if (stack.method_31574(class_1802.field_8186)) plantBlock = class_2246.field_10341;
                else if (stack.method_31574(class_1802.field_8497)) plantBlock = class_2246.field_46287;
                else if (stack.method_31574(class_1802.field_17518)) plantBlock = class_2246.field_46286;

                if (plantBlock != null) {
                    if (!level.field_9236) {
                        level.method_8652(pos.method_10084(), plantBlock.method_9564(), 3);
                        level.method_8396(null, pos.method_10084(), class_3417.field_17611, class_3419.field_15245, 1.0f, 1.0f);
                        if (!player.method_7337()) stack.method_7934(1);
                    }
                    return EventResult.interruptTrue();
                }
            }
        }

        return EventResult.pass();
    }
}
