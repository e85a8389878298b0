// Stand-in for NeoForge's ModConfigSpec: a builder of boolean values, each with its translation key and default;
// the loader sets a value as its config file says. Paths and comments name the file's entries; no file is kept here.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    private final List<BooleanValue> values;

    private ModConfigSpec(List<BooleanValue> values) {
        this.values = values;
    }

    public List<BooleanValue> getValues() {
        return values;
    }

    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();
        private String translation;

        /**
         * Drops the comment, which NeoForge keeps.
         */
        public Builder comment(String comment) {
            return this;
        }

        public Builder translation(String translation) {
            this.translation = translation;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(translation, defaultValue);
            values.add(value);
            translation = null;
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class BooleanValue {
        private final String translation;
        private boolean value;

        BooleanValue(String translation, boolean defaultValue) {
            this.translation = translation;
            this.value = defaultValue;
        }

        public String getTranslation() {
            return translation;
        }

        /**
         * Gives the default at once; NeoForge throws before the config loads.
         */
        public Boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}
