// Stand-in for Minecraft's ResourceLocation (intermediary class_2960): a namespace and a path, equal by value.
package net.minecraft;

public record class_2960(String namespace, String path) {
    /** Parses "namespace:path"; a location without a namespace is in "minecraft". */
    public static class_2960 method_60654(String location) {
        // Unlike the game's parse, no characters are checked here, so a malformed location never
        // throws.
        int colon = location.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", location) : new class_2960(location.substring(0, colon), location.substring(colon + 1));
    }
}
