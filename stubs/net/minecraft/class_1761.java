// Stand-in for Minecraft's CreativeModeTab (intermediary class_1761): building the tab makes a stack of each item
// its generator offers and hands it to the ItemDisplayBuilder, which refuses the same item twice, as the game does.
// buildContents at HEAD and RETURN and ItemDisplayBuilder.accept at HEAD are injection points, run through the
// stand-in mixin runtime as the loaders' weaving would.
package net.minecraft;

import host.MixinRuntime;

import java.util.ArrayList;
import java.util.List;

public class class_1761 {
    private static final String BUILD_CONTENTS = "buildContents(Lnet/minecraft/world/item/CreativeModeTab$ItemDisplayParameters;)V";
    private final List<class_1935> generator;
    private List<class_1799> displayItems = List.of();

    public class_1761(List<class_1935> generator) {
        this.generator = generator;
    }

    public void buildContents() {
        MixinRuntime.inject(BUILD_CONTENTS, "HEAD");
        ItemDisplayBuilder builder = new ItemDisplayBuilder();
        for (class_1935 item : generator) builder.accept(new class_1799(item), class_7705.PARENT_AND_SEARCH_TABS);
        displayItems = builder.items;
        MixinRuntime.inject(BUILD_CONTENTS, "RETURN");
    }

    public List<class_1799> getDisplayItems() {
        return displayItems;
    }

    public static class ItemDisplayBuilder {
        private final List<class_1799> items = new ArrayList<>();

        public void accept(class_1799 stack, class_7705 visibility) {
            if (MixinRuntime.inject("accept(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/CreativeModeTab$TabVisibility;)V",
                    "HEAD", stack, visibility).isCancelled()) return;
            for (class_1799 added : items) {
                if (added.method_7909() == stack.method_7909()) throw new IllegalStateException("Accidentally adding the same item stack twice " + stack);
            }
            items.add(stack);
        }
    }

    /** TabVisibility: where a stack shows. */
    public enum class_7705 {
        PARENT_AND_SEARCH_TABS
    }
}
