// Stand-in for NeoForge's ConfigurationScreen: a mod's config menu, built from the specs its container registered.
package net.neoforged.neoforge.client.gui;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationScreen extends class_437 {
    private final List<ModConfigSpec.BooleanValue> values = new ArrayList<>();

    /**
     * Unlike NeoForge's screen, which returns to parent when closed, this stub ignores parent.
     */
    public ConfigurationScreen(ModContainer container, class_437 parent) {
        super(class_2561.method_43471(container.getModId()));
        for (ModConfig config : container.getConfigs()) values.addAll(config.getSpec().getValues());
    }

    public List<ModConfigSpec.BooleanValue> getValues() {
        return values;
    }
}
