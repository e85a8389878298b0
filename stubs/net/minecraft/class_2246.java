// Stand-in for Minecraft's Blocks (intermediary class_2246): the blocks the mod names, and air.
package net.minecraft;

/**
 * Melon and pumpkin stems are crops here, unlike Minecraft, where they are stem blocks.
 */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("minecraft:air");
    public static final class_2248 field_10362 = new class_2248("minecraft:farmland");
    public static final class_2248 field_10293 = new class_2302("minecraft:wheat", 7);
    public static final class_2248 field_10341 = new class_2302("minecraft:beetroots", 3);
    public static final class_2248 field_46287 = new class_2302("minecraft:melon_stem", 7);
    public static final class_2248 field_46286 = new class_2302("minecraft:pumpkin_stem", 7);
    public static final class_2248 field_22109 = new class_2248("minecraft:ancient_debris");
}
