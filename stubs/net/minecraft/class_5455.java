// Stand-in for Minecraft's RegistryAccess (intermediary class_5455): looks up a holder by its key. The only
// data-driven entries asked for here are enchantments, whose holders carry their key and no loaded value.
package net.minecraft;

public class class_5455 {
    public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey) {
        // Any key gives a holder with no value here, unlike the game's lookup, which throws on a
        // key the registry lacks.
        return key -> new class_6880.class_6883<>(key, null);
    }
}
