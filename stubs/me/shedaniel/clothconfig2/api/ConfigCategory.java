// Stand-in for Cloth Config API's ConfigCategory: a named list of entries.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.minecraft.class_2561;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only boolean toggles, unlike Cloth Config, whose categories accept any list entry.
 */
public class ConfigCategory {
    private final class_2561 name;
    private final List<BooleanListEntry> entries = new ArrayList<>();

    ConfigCategory(class_2561 name) {
        this.name = name;
    }

    public ConfigCategory addEntry(BooleanListEntry entry) {
        entries.add(entry);
        return this;
    }

    public class_2561 getName() {
        return name;
    }

    public List<BooleanListEntry> getEntries() {
        return entries;
    }
}
