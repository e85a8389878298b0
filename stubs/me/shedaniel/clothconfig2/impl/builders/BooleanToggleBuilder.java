// Stand-in for Cloth Config API's BooleanToggleBuilder: a toggle's label, value, default and save consumer.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.minecraft.class_2561;

import java.util.function.Consumer;

public class BooleanToggleBuilder {
    private final class_2561 fieldName;
    private final boolean value;
    private Consumer<Boolean> saveConsumer = newValue -> { };

    public BooleanToggleBuilder(class_2561 fieldName, boolean value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    /** The default serves only the reset button, which is not drawn here. */
    public BooleanToggleBuilder setDefaultValue(boolean defaultValue) {
        return this;
    }

    public BooleanToggleBuilder setSaveConsumer(Consumer<Boolean> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public BooleanListEntry build() {
        return new BooleanListEntry(fieldName, value, saveConsumer);
    }
}
