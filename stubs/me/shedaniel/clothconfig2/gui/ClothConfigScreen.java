// Stand-in for Cloth Config API's ClothConfigScreen: holds the categories; its save runs each entry's save consumer
// and then the saving runnable.
package me.shedaniel.clothconfig2.gui;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import java.util.List;

public class ClothConfigScreen extends class_437 {
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    public void saveAll() {
        for (ConfigCategory category : categories) {
            for (BooleanListEntry entry : category.getEntries()) entry.save();
        }
        savingRunnable.run();
    }
}
