// Stand-in for Minecraft's BlockState (intermediary class_2680): a block and, for crops, its age; equal by value.
package net.minecraft;

public record class_2680(class_2248 block, int age) {
    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }
}
