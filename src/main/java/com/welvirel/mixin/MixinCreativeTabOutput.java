/*
 * Keeps selected items out of creative-mode tab listings by cancelling the tab builder's accept
 * call before it adds the stack. welvirel$onAccept reads the stack's item and passes it to
 * welvirel$isRedundant, which matches it by identity against a fixed list plus groups that each
 * depend on their own RedundantConfig flag. Nothing is filtered unless completelyRemoveWelviRel is
 * on, and the list has to match the one MixinItemStack uses for redirection.
 */
package com.welvirel.mixin;

import com.welvirel.RedundantConfig;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.world.item.CreativeModeTab$ItemDisplayBuilder")
public abstract class MixinCreativeTabOutput {

    /**
     * Injected at HEAD with cancellable set, so cancelling skips the whole accept body and the
     * stack is never added, whatever its visibility argument.
     */
    @Inject(method = "accept(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/CreativeModeTab$TabVisibility;)V", at = @At("HEAD"), cancellable = true)
    private void welvirel$onAccept(class_1799 stack, class_1761.class_7705 visibility, CallbackInfo ci) {
        if (RedundantConfig.completelyRemoveWelviRel) {
            class_1935 item = stack.method_7909();
            // Nothing is hidden unless completelyRemoveWelviRel is on, and the per-category
            // flags are checked only inside that gate.
            if (welvirel$isRedundant(item)) {
                ci.cancel();
            }
        }
    }

    /**
     * This list must stay in step with welvirel$getRedirectedItem in MixinItemStack,
     * including the same config flags. An item listed there but not here still shows in the tab,
     * and the swap turns it into a duplicate of its target.
     */
    private boolean welvirel$isRedundant(class_1935 item) {
        // These eleven entries need only the master switch; each group below adds its own flag on
        // top of it.
        if (item == class_1802.field_8397) return true;
        if (item == class_1802.field_8675) return true;
        if (item == class_1802.field_8317) return true;
        if (item == class_1802.field_8309) return true;
        if (item == class_1802.field_46250) return true;
        if (item == class_1802.field_46249) return true;
        if (item == class_1802.field_8324) return true;
        if (item == class_1802.field_8794) return true;
        if (item == class_1802.field_28410) return true;
        if (item == class_1802.field_8665) return true;
        if (item == class_1802.field_8245) return true;

        // With removePoisonousPotatoes off this test is false and the item falls through to later
        // checks that don't list it, so it stays visible.
        if (RedundantConfig.removePoisonousPotatoes && item == class_1802.field_8635) return true;

        if (RedundantConfig.consolidateMeat) {
            if (item == class_1802.field_8389 || item == class_1802.field_8748 || item == class_1802.field_8726 || item == class_1802.field_8504) return true;
            if (item == class_1802.field_8261 || item == class_1802.field_8347 || item == class_1802.field_8544 || item == class_1802.field_8752) return true;
        }

        if (RedundantConfig.consolidateFish) {
            if (item == class_1802.field_8429 || item == class_1802.field_8846) return true;
            if (item == class_1802.field_8373) return true;
        }

        if (RedundantConfig.removeChainmailArmor) {
            if (item == class_1802.field_8283 || item == class_1802.field_8873 || 
                item == class_1802.field_8218 || item == class_1802.field_8313) {
                return true;
            }
        }

        if (RedundantConfig.simplifyDirtDrops) {
            if (item == class_1802.field_28655 || item == class_1802.field_8460) return true;
        }

        // Anything unmatched, including members of groups whose flag is off, is left in the tab.
        return false;
    }
}
