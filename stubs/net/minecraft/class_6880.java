// Stand-in for Minecraft's Holder (intermediary class_6880) and Holder.Reference (class_6883): a registry entry.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    /** A reference holder, equal to another of the same key and value. */
    record class_6883<T>(class_5321<T> key, T comp_349) implements class_6880<T> {
    }
}
