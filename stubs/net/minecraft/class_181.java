// Stand-in for Minecraft's LootContextParams (intermediary class_181): the loot parameters the mod names.
package net.minecraft;

public class class_181 {
    public static final class_169<class_1799> field_1229 = new class_169<>("tool");
}
