package com.welvirel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Reads and sets every boolean flag of RedundantConfig, whose defaults are all true. */
final class Flags {
    /**
     * getFields gives only public fields, so a flag must be public, static and a primitive boolean
     * to be listed.
     */
    static List<Field> all() {
        List<Field> flags = new ArrayList<>();
        for (Field field : RedundantConfig.class.getFields()) {
            if (field.getType() == boolean.class && Modifier.isStatic(field.getModifiers())) flags.add(field);
        }
        return flags;
    }

    static void setAll(boolean value) throws IllegalAccessException {
        // Null target because the fields are static.
        for (Field field : all()) field.setBoolean(null, value);
    }
}
