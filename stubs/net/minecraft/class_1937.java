// Stand-in for Minecraft's Level (intermediary class_1937): keeps block states by position (air where none is set),
// and keeps the sounds played, since there is no client here to hear them. A level built with true is a client's.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    public final List<class_3414> playedSounds = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final class_5455 registryAccess = new class_5455();

    public class_1937(boolean isClientSide) {
        this.field_9236 = isClientSide;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_27852(class_2246.field_10124);
    }

    /** The flags (neighbour updates, client sync) have no one to reach here. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        // This always returns true, unlike the game's setBlock, which returns false when the new
        // state equals the old one.
        return true;
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    /** A level event is only shown to clients, and there are none here. */
    public void method_20290(int type, class_2338 pos, int data) {
    }

    public class_5455 method_30349() {
        return registryAccess;
    }
}
