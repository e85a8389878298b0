// Stand-in for Minecraft's ProfilerFiller (intermediary class_3695); the recipe reload only passes it on.
package net.minecraft;

public interface class_3695 {
}
