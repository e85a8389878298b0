// Stand-in for Minecraft's LootTable (intermediary class_52): every roll returns the drops it was given, and its
// RETURN is an injection point, run through the stand-in mixin runtime as the loaders' weaving would.
package net.minecraft;

import host.MixinRuntime;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

public class class_52 {
    private final List<class_1799> drops;

    public class_52(List<class_1799> drops) {
        this.drops = drops;
    }

    public ObjectArrayList<class_1799> getRandomItems(class_8567 params) {
        return MixinRuntime.injectReturn("getRandomItems(Lnet/minecraft/world/level/storage/loot/LootParams;)Lit/unimi/dsi/fastutil/objects/ObjectArrayList;",
                "RETURN", new ObjectArrayList<>(drops), params);
    }
}
