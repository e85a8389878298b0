// Stand-in for Minecraft's HolderLookup (intermediary class_7225) and its RegistryLookup (class_7226).
package net.minecraft;

public interface class_7225 {
    interface class_7226<T> {
        class_6880.class_6883<T> method_46747(class_5321<T> key);
    }
}
