package com.welvirel.mixin;

import com.welvirel.RedundantConfig;

import net.minecraft.class_1761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Marks the thread as building creative tabs while a tab builds its contents, so MixinItemStack
 * keeps each stack's real item and MixinCreativeTabOutput can leave the redundant ones out.
 */
@Mixin(class_1761.class)
public class MixinCreativeModeTab {

    /**
     * HEAD runs before the tab makes any stack, so each of its stacks keeps its real item while
     * being built.
     */
    @Inject(method = "buildContents(Lnet/minecraft/world/item/CreativeModeTab$ItemDisplayParameters;)V", at = @At("HEAD"))
    private void welvirel$onBuildContentsStart(CallbackInfo ci) {
        RedundantConfig.IS_BUILDING_CREATIVE_TABS.set(true);
    }

    /**
     * Cleared at RETURN so stacks made after the build are redirected again, as CreativeTabTest
     * checks.
     */
    @Inject(method = "buildContents(Lnet/minecraft/world/item/CreativeModeTab$ItemDisplayParameters;)V", at = @At("RETURN"))
    private void welvirel$onBuildContentsEnd(CallbackInfo ci) {
        RedundantConfig.IS_BUILDING_CREATIVE_TABS.set(false);
    }
}
