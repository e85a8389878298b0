// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and enchantment levels. Both
// constructors are injection points, run through the stand-in mixin runtime as the loaders' weaving would.
package net.minecraft;

import host.MixinRuntime;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    private int count;
    final Map<class_6880<class_1887>, Integer> enchantments = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = MixinRuntime.modifyVariable("<init>(Lnet/minecraft/world/level/ItemLike;I)V", "HEAD", item).method_8389();
        this.count = count;
    }

    public class_1799(class_6880<class_1792> holder, int count) {
        this.item = MixinRuntime.modifyVariable("<init>(Lnet/minecraft/core/Holder;I)V", "HEAD", holder).comp_349();
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public void enchant(class_6880<class_1887> enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
