// Stand-in for Minecraft's LootParams (intermediary class_8567): the level a roll happens in and its parameters.
package net.minecraft;

import java.util.Map;

public class class_8567 {
    private final class_3218 level;
    private final Map<class_169<?>, Object> params;

    public class_8567(class_3218 level, Map<class_169<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    public class_3218 method_51863() {
        return level;
    }

    /** The parameter's value, or null when the roll was not given it. */
    @SuppressWarnings("unchecked")
    public <T> T method_51869(class_169<T> param) {
        return (T) params.get(param);
    }
}
