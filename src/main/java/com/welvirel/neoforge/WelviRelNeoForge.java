/*
 * Serves as the mod entry point: it registers the config spec, adds a config screen on the client
 * only, then starts the shared logic in WelviRelCommon.
 */
package com.welvirel.neoforge;

import com.welvirel.WelviRelCommon;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod("welvirel")
public class WelviRelNeoForge {
    public WelviRelNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        // Register config
        modContainer.registerConfig(ModConfig.Type.COMMON, NeoForgeConfig.SPEC);

        // Register config screen factory on client side only
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // The screen classes belong to the client, so they are referenced only inside this
            // check; ConfigurationScreen::new fits the factory and builds a generic screen from
            // the registered spec.
            modContainer.registerExtensionPoint(
                IConfigScreenFactory.class,
                ConfigurationScreen::new
            );
        }

        // Initialize common logic
        WelviRelCommon.init();
    }
}
