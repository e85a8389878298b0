// Stand-in for Minecraft's ResourceManager (intermediary class_3300); the recipe reload only passes it on.
package net.minecraft;

public interface class_3300 {
}
