// Stand-in for Minecraft's Item (intermediary class_1792): an item, known by identity, with its registry holder.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final String id;
    private final class_6880.class_6883<class_1792> holder = new class_6880.class_6883<>(null, this);

    public class_1792(String id) {
        this.id = id;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public class_6880.class_6883<class_1792> method_40131() {
        return holder;
    }

    @Override
    public String toString() {
        return id;
    }
}
