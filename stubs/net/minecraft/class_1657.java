// Stand-in for Minecraft's Player (intermediary class_1657): its level, the stacks in its hands, and whether it is
// in creative mode.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1657 {
    private final class_1937 level;
    private final boolean creative;
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public class_1657(class_1937 level, boolean creative) {
        this.level = level;
        this.creative = creative;
    }

    public class_1937 method_37908() {
        return level;
    }

    /** An empty hand holds zero air. */
    public class_1799 method_5998(class_1268 hand) {
        // Unlike the game's one shared empty stack, each empty hand gets its own zero-count air
        // stack, made through the injected ItemStack constructor.
        return hands.computeIfAbsent(hand, h -> new class_1799(class_2246.field_10124, 0));
    }

    public void setItemInHand(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public boolean method_7337() {
        return creative;
    }
}
