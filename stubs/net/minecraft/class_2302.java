// Stand-in for Minecraft's CropBlock (intermediary class_2302): a crop ages up to its maximum, and bone meal adds
// two to five ages at once.
package net.minecraft;

public class class_2302 extends class_2248 implements class_2256 {
    private final int maxAge;

    public class_2302(String id, int maxAge) {
        super(id);
        this.maxAge = maxAge;
    }

    @Override
    public boolean method_9651(class_1937 level, class_2338 pos, class_2680 state) {
        return state.age() < maxAge;
    }

    @Override
    public boolean method_9650(class_1937 level, class_5819 random, class_2338 pos, class_2680 state) {
        return true;
    }

    @Override
    public void method_9652(class_3218 level, class_5819 random, class_2338 pos, class_2680 state) {
        level.method_8652(pos, new class_2680(this, Math.min(maxAge, state.age() + 2 + random.method_43048(4))), 2);
    }
}
