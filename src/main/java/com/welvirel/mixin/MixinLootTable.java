/*
 * Rewrites the drops a loot table produces after getRandomItems has built its list, replacing
 * stacks in that list in place. Two tool facts are worked out once per roll from the loot params:
 * whether the tool's item is a class_1794, and whether it carries Silk Touch. Every slot then
 * passes through a sequence of RedundantConfig-gated rules. Each rule tests the slot's original
 * stack, read once at the top of the loop, so one rule's output is never fed into a later rule.
 * getDyeForFlower supplies the mapping for the flower rule.
 */
package com.welvirel.mixin;

import com.welvirel.RedundantConfig;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_52;
import net.minecraft.class_7924;
import net.minecraft.class_8567;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_52.class)
public class MixinLootTable {

    /**
     * Injected at RETURN, so the list inspected is the one the caller is about to receive; editing
     * it in place changes the drops without replacing the return value.
     */
    @Inject(method = "getRandomItems(Lnet/minecraft/world/level/storage/loot/LootParams;)Lit/unimi/dsi/fastutil/objects/ObjectArrayList;", at = @At("RETURN"))
    private void onGetRandomItems(class_8567 params, CallbackInfoReturnable<ObjectArrayList<class_1799>> cir) {
        ObjectArrayList<class_1799> items = cir.getReturnValue();
        // A null list is left alone; an empty one simply skips the loop.
        if (items == null) return;

        
        // Only looked up when the flower rule is enabled; otherwise the flag stays false, which
        // does no harm because the flower rule is its only reader.
        boolean hasHoe = false;
        if (RedundantConfig.flowersDropDyeWithoutHoe) {
            // A missing tool yields null here, leaving the flag false so the dye swap applies.
            class_1799 tool = params.method_51869(class_181.field_1229);
            if (tool != null && tool.method_7909() instanceof class_1794) {
                hasHoe = true;
            }
        }

        
        boolean hasSilkTouch = false;
        // Shared by the two rules that Silk Touch disables; the enchantment is resolved through
        // the level's registry access, and any level above zero counts.
        if (RedundantConfig.ancientDebrisDropsScrap || RedundantConfig.simplifyDirtDrops) {
            class_1799 tool = params.method_51869(class_181.field_1229);
            if (tool != null && class_1890.method_8225(params.method_51863().method_30349()
                    .method_46762(class_7924.field_41265).method_46747(class_1893.field_9099), tool) > 0) {
                hasSilkTouch = true;
            }
        }

        for (int i = 0; i < items.size(); i++) {
            // stack keeps pointing at the original drop even after items.set replaces the slot, so
            // every later test below sees the original item, not a replacement.
            class_1799 stack = items.get(i);

            // Seeds (priority over everything else if enabled)
            if (RedundantConfig.removeSeedDrops) {
                // Each swap builds a new stack from item and count only, so other data on the
                // dropped stack is not carried over; the same holds for every replacement in this
                // loop.
                if (stack.method_31574(class_1802.field_8317)) {
                    items.set(i, new class_1799(class_1802.field_8861, stack.method_7947()));
                    continue;
                } else if (stack.method_31574(class_1802.field_8309)) {
                    items.set(i, new class_1799(class_1802.field_8186, stack.method_7947()));
                    continue;
                } else if (stack.method_31574(class_1802.field_46250)) {
                    items.set(i, new class_1799(class_1802.field_8497, stack.method_7947()));
                    continue;
                } else if (stack.method_31574(class_1802.field_46249)) {
                    items.set(i, new class_1799(class_1802.field_17518, stack.method_7947()));
                    continue;
                }
            }

            // Single-item substitutions (if not already handled by seeds)
            if (RedundantConfig.replaceRabbitHideWithLeather && stack.method_31574(class_1802.field_8245)) {
                items.set(i, new class_1799(class_1802.field_8745, stack.method_7947()));
            } else if (RedundantConfig.replaceGlowInkWithGlowstone && stack.method_31574(class_1802.field_28410)) {
                items.set(i, new class_1799(class_1802.field_8601, stack.method_7947()));
            } else if (RedundantConfig.replaceInkSacWithBlackDye && stack.method_31574(class_1802.field_8794)) {
                items.set(i, new class_1799(class_1802.field_8226, stack.method_7947()));
            } else if (RedundantConfig.replaceCharcoalWithCoal && stack.method_31574(class_1802.field_8665)) {
                items.set(i, new class_1799(class_1802.field_8713, stack.method_7947()));
            } else if (RedundantConfig.replaceBoneMealWithBone && stack.method_31574(class_1802.field_8324)) {
                items.set(i, new class_1799(class_1802.field_8606, stack.method_7947()));
            } else if (RedundantConfig.replaceIronNuggetWithIngot && stack.method_31574(class_1802.field_8675)) {
                items.set(i, new class_1799(class_1802.field_8620, stack.method_7947()));
            } else if (RedundantConfig.removePoisonousPotatoes && stack.method_31574(class_1802.field_8635)) {
                items.set(i, new class_1799(class_1802.field_8567, stack.method_7947()));
            }

            // Ancient Debris drops scrap one-for-one unless mined with Silk Touch
            if (RedundantConfig.ancientDebrisDropsScrap && stack.method_31574(class_2246.field_22109.method_8389()) && !hasSilkTouch) {
                items.set(i, new class_1799(class_1802.field_22021, stack.method_7947()));
            }

            // Simplify Dirt Drops
            if (RedundantConfig.simplifyDirtDrops && !hasSilkTouch) {
                // Both items map to the same result and keep their count; for example, 3 of either
                // become 3 of class_1802.field_8831.
                if (stack.method_31574(class_1802.field_28655) || stack.method_31574(class_1802.field_8460)) {
                    items.set(i, new class_1799(class_1802.field_8831, stack.method_7947()));
                }
            }

            // Remove Chainmail Armor
            if (RedundantConfig.removeChainmailArmor) {
                // Each armor piece maps to its own counterpart, unlike the meat and fish groups,
                // where several items share one result.
                if (stack.method_31574(class_1802.field_8283)) items.set(i, new class_1799(class_1802.field_8743, stack.method_7947()));
                else if (stack.method_31574(class_1802.field_8873)) items.set(i, new class_1799(class_1802.field_8523, stack.method_7947()));
                else if (stack.method_31574(class_1802.field_8218)) items.set(i, new class_1799(class_1802.field_8396, stack.method_7947()));
                else if (stack.method_31574(class_1802.field_8313)) items.set(i, new class_1799(class_1802.field_8660, stack.method_7947()));
            }

            // Flowers drop dye unless broken with a hoe
            if (RedundantConfig.flowersDropDyeWithoutHoe && !hasHoe) {
                class_1799 dyeStack = getDyeForFlower(stack);
                // A non-null result means the item is a listed flower; anything else keeps its
                // stack.
                if (dyeStack != null) {
                    items.set(i, dyeStack);
                }
            }
            
            // Meat & Fish Consolidation
            if (RedundantConfig.consolidateMeat) {
                // This line's four items all become class_1802.field_8046 and the next line's four
                // become class_1802.field_8176, the same pairs MixinItemStack uses.
                if (stack.method_31574(class_1802.field_8389) || stack.method_31574(class_1802.field_8748) || stack.method_31574(class_1802.field_8726) || stack.method_31574(class_1802.field_8504)) {
                    items.set(i, new class_1799(class_1802.field_8046, stack.method_7947()));
                } else if (stack.method_31574(class_1802.field_8261) || stack.method_31574(class_1802.field_8347) || stack.method_31574(class_1802.field_8544) || stack.method_31574(class_1802.field_8752)) {
                    items.set(i, new class_1799(class_1802.field_8176, stack.method_7947()));
                }
            }

            if (RedundantConfig.consolidateFish) {
                if (stack.method_31574(class_1802.field_8429) || stack.method_31574(class_1802.field_8846)) {
                    items.set(i, new class_1799(class_1802.field_8209, stack.method_7947()));
                } else if (stack.method_31574(class_1802.field_8373)) {
                    items.set(i, new class_1799(class_1802.field_8509, stack.method_7947()));
                }
            }
        }
    }

    /**
     * Maps a flower stack to a new dye stack by identity checks in order, returning null for
     * anything unlisted. Several flowers share a dye; for example, class_1802.field_8880 and
     * class_1802.field_17502 both give class_1802.field_8264.
     */
    private class_1799 getDyeForFlower(class_1799 flower) {
        if (flower.method_31574(class_1802.field_8491)) return new class_1799(class_1802.field_8192, flower.method_7947());
        if (flower.method_31574(class_1802.field_8880)) return new class_1799(class_1802.field_8264, flower.method_7947());
        if (flower.method_31574(class_1802.field_17499)) return new class_1799(class_1802.field_8273, flower.method_7947());
        if (flower.method_31574(class_1802.field_17500)) return new class_1799(class_1802.field_8669, flower.method_7947());
        if (flower.method_31574(class_1802.field_17501)) return new class_1799(class_1802.field_8851, flower.method_7947());
        if (flower.method_31574(class_1802.field_17502)) return new class_1799(class_1802.field_8264, flower.method_7947());
        if (flower.method_31574(class_1802.field_17509)) return new class_1799(class_1802.field_8492, flower.method_7947());
        if (flower.method_31574(class_1802.field_17510)) return new class_1799(class_1802.field_8851, flower.method_7947());
        if (flower.method_31574(class_1802.field_17511)) return new class_1799(class_1802.field_8330, flower.method_7947());
        if (flower.method_31574(class_1802.field_17512)) return new class_1799(class_1802.field_8851, flower.method_7947());
        if (flower.method_31574(class_1802.field_17513)) return new class_1799(class_1802.field_8345, flower.method_7947());
        if (flower.method_31574(class_1802.field_17514)) return new class_1799(class_1802.field_8446, flower.method_7947());
        if (flower.method_31574(class_1802.field_42695)) return new class_1799(class_1802.field_8492, flower.method_7947());
        if (flower.method_31574(class_1802.field_17515)) return new class_1799(class_1802.field_8226, flower.method_7947());
        // The last four entries double the count: a stack of 3 yields 6 dye, while the entries
        // above keep it at 3.
        if (flower.method_31574(class_1802.field_17525)) return new class_1799(class_1802.field_8192, flower.method_7947() * 2);
        if (flower.method_31574(class_1802.field_17526)) return new class_1799(class_1802.field_8669, flower.method_7947() * 2);
        if (flower.method_31574(class_1802.field_17527)) return new class_1799(class_1802.field_8264, flower.method_7947() * 2);
        if (flower.method_31574(class_1802.field_17529)) return new class_1799(class_1802.field_8330, flower.method_7947() * 2);
        
        // Null rather than the input tells the caller to leave the slot unchanged.
        return null;
    }
}
