// Stand-in for Cloth Config API's BooleanListEntry: a toggle on a screen, whose save hands its value to the consumer.
package me.shedaniel.clothconfig2.gui.entries;

import net.minecraft.class_2561;

import java.util.function.Consumer;

public class BooleanListEntry {
    private final class_2561 fieldName;
    private final Consumer<Boolean> saveConsumer;
    private boolean value;

    public BooleanListEntry(class_2561 fieldName, boolean value, Consumer<Boolean> saveConsumer) {
        this.fieldName = fieldName;
        this.value = value;
        this.saveConsumer = saveConsumer;
    }

    public class_2561 getFieldName() {
        return fieldName;
    }

    public boolean getValue() {
        return value;
    }

    /** What a click on the toggle does. */
    public void setValue(boolean value) {
        this.value = value;
    }

    public void save() {
        saveConsumer.accept(value);
    }
}
