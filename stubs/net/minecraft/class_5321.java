// Stand-in for Minecraft's ResourceKey (intermediary class_5321): a registry name and a location, equal by value.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 location) {
}
