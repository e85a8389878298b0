// Stand-in for Minecraft's Registries (intermediary class_7924): the registry keys the mod names.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1887>> field_41265 = new class_5321<>(class_2960.method_60654("root"), class_2960.method_60654("enchantment"));
}
