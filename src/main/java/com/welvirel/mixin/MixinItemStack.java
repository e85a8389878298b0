/*
 * Swaps certain items for replacements at the moment an item stack is constructed, by rewriting
 * the item argument of two stack constructors before their bodies run. Both handlers skip the swap
 * while RedundantConfig.IS_BUILDING_CREATIVE_TABS is set, and otherwise consult
 * welvirel$getRedirectedItem, the shared identity-based mapping. The holder form unwraps the item
 * and wraps the result again, so both constructor paths end in the same replacement.
 */
package com.welvirel.mixin;

import com.welvirel.RedundantConfig;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1799.class)
public class MixinItemStack {

    /**
     * At HEAD with argsOnly, the returned value replaces the constructor's item parameter, so the
     * stack is built around the replacement and never holds the original item.
     */
    @ModifyVariable(method = "<init>(Lnet/minecraft/world/level/ItemLike;I)V", at = @At("HEAD"), argsOnly = true)
    private static class_1935 welvirel$redirectItem(class_1935 itemLike) {
        // Stacks made while tabs are being built keep their original item, which is what
        // MixinCreativeTabOutput matches against.
        if (RedundantConfig.IS_BUILDING_CREATIVE_TABS.get()) return itemLike;
        return welvirel$getRedirectedItem(itemLike);
    }

    @ModifyVariable(method = "<init>(Lnet/minecraft/core/Holder;I)V", at = @At("HEAD"), argsOnly = true)
    private static class_6880<class_1792> welvirel$redirectHolder(class_6880<class_1792> holder) {
        if (RedundantConfig.IS_BUILDING_CREATIVE_TABS.get()) return holder;
        
        // This outer check repeats the one inside welvirel$getRedirectedItem but skips unwrapping
        // the holder when the master switch is off.
        if (RedundantConfig.completelyRemoveWelviRel) {
            class_1792 item = holder.comp_349();
            class_1935 redirected = welvirel$getRedirectedItem(item);
            // The mapping is compared by identity; when it returns the same item the original
            // holder object is returned untouched, and only a real swap fetches the replacement
            // item's own holder.
            if (redirected != item) {
                return redirected.method_8389().method_40131();
            }
        }
        return holder;
    }

    /**
     * Maps an item to its replacement and returns the input when nothing applies. Matching is by
     * identity, and the first match wins. Every branch sits behind completelyRemoveWelviRel,
     * and each group also needs its own flag. For example, the potato entry applies only when
     * removePoisonousPotatoes is on too.
     */
    private static class_1935 welvirel$getRedirectedItem(class_1935 item) {
        if (RedundantConfig.completelyRemoveWelviRel) {
            if (item == class_1802.field_8397) return class_1802.field_8695;
            if (item == class_1802.field_8675) return class_1802.field_8620;
            if (item == class_1802.field_8317) return class_1802.field_8861;
            if (item == class_1802.field_8309) return class_1802.field_8186;
            if (item == class_1802.field_46250) return class_1802.field_8497;
            if (item == class_1802.field_46249) return class_1802.field_17518;
            if (item == class_1802.field_8324) return class_1802.field_8606;
            if (item == class_1802.field_8794) return class_1802.field_8226;
            if (item == class_1802.field_28410) return class_1802.field_8601;
            if (item == class_1802.field_8665) return class_1802.field_8713;
            if (item == class_1802.field_8245) return class_1802.field_8745;

            if (RedundantConfig.removePoisonousPotatoes && item == class_1802.field_8635) return class_1802.field_8567;
            
            if (RedundantConfig.consolidateMeat) {
                // For example, with consolidateMeat on, each of the four items on this line maps
                // to class_1802.field_8046, so any of them yields that one item.
                if (item == class_1802.field_8389 || item == class_1802.field_8748 || item == class_1802.field_8726 || item == class_1802.field_8504) return class_1802.field_8046;
                if (item == class_1802.field_8261 || item == class_1802.field_8347 || item == class_1802.field_8544 || item == class_1802.field_8752) return class_1802.field_8176;
            }

            if (RedundantConfig.consolidateFish) {
                if (item == class_1802.field_8429 || item == class_1802.field_8846) return class_1802.field_8209;
                if (item == class_1802.field_8373) return class_1802.field_8509;
            }

            if (RedundantConfig.removeChainmailArmor) {
                if (item == class_1802.field_8283) return class_1802.field_8743;
                if (item == class_1802.field_8873) return class_1802.field_8523;
                if (item == class_1802.field_8218) return class_1802.field_8396;
                if (item == class_1802.field_8313) return class_1802.field_8660;
            }

            if (RedundantConfig.simplifyDirtDrops) {
                if (item == class_1802.field_28655 || item == class_1802.field_8460) return class_1802.field_8831;
            }
        }
        // Returning the same reference rather than a copy is what lets callers detect no change
        // with an identity test.
        return item;
    }
}
