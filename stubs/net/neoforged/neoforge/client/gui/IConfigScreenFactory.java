// Stand-in for NeoForge's IConfigScreenFactory: the extension point that makes a mod's config screen.
package net.neoforged.neoforge.client.gui;

import net.neoforged.fml.ModContainer;

import net.minecraft.class_437;

@FunctionalInterface
public interface IConfigScreenFactory {
    class_437 createScreen(ModContainer container, class_437 modListScreen);
}
