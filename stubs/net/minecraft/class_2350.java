// Stand-in for Minecraft's Direction (intermediary class_2350): the face of a block; down and up here.
package net.minecraft;

public enum class_2350 {
    field_11033,
    field_11036
}
