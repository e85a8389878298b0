// Stand-in for Minecraft's Registry (intermediary class_2378); here it only types registry keys.
package net.minecraft;

public interface class_2378<T> {
}
