// Stand-in for Minecraft's LootContextParam (intermediary class_169): a named, typed loot parameter.
package net.minecraft;

public record class_169<T>(String name) {
}
