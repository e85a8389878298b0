/*
 * Starts the mod through ExampleHost.startNeoForge on a fresh mod bus. The start constructs the
 * @Mod class, registers the mod-bus subscribers and posts ModConfigEvent.Loading for each config,
 * so RedundantConfig already holds the spec values when it returns. The tests check the registered
 * config and screen, and check that loading and reloading copy every spec value into the flags.
 * FMLEnvironment.dist and the spec values are static and outlive a test, so restore puts them back
 * after each test.
 */
package com.welvirel;

import com.welvirel.neoforge.NeoForgeConfig;

import host.ExampleHost;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;

import static org.junit.jupiter.api.Assertions.*;

class NeoForgeStartTest {
    @AfterEach
    void restore() throws Exception {
        // The first test switches to DEDICATED_SERVER, which would otherwise leak into later
        // tests.
        FMLEnvironment.dist = Dist.CLIENT;
        for (ModConfigSpec.BooleanValue value : NeoForgeConfig.SPEC.getValues()) value.set(true);
        Flags.setAll(true);
    }

    @Test
    void startRegistersTheCommonSpecAndOnTheClientAScreenFactory() throws Exception {
        ModContainer container = ExampleHost.startNeoForge(BusBuilder.builder().build());
        ModConfig config = container.getConfigs().get(0);
        assertEquals(ModConfig.Type.COMMON, config.getType());
        assertSame(NeoForgeConfig.SPEC, config.getSpec());
        ConfigurationScreen screen = (ConfigurationScreen) container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
        // 19 is the same count as the Fabric config file's keys.
        assertEquals(19, screen.getValues().size());

        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        // On a dedicated server, no screen factory is registered.
        assertTrue(ExampleHost.startNeoForge(BusBuilder.builder().build()).getCustomExtension(IConfigScreenFactory.class).isEmpty());
    }

    @Test
    void loadingAndReloadingCopyEverySpecValue() throws Exception {
        // Setting the spec before starting lets the Loading event alone turn every flag false.
        for (ModConfigSpec.BooleanValue value : NeoForgeConfig.SPEC.getValues()) value.set(false);
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = ExampleHost.startNeoForge(modBus);
        for (Field flag : Flags.all()) assertFalse(flag.getBoolean(null), flag.getName());

        for (ModConfigSpec.BooleanValue value : NeoForgeConfig.SPEC.getValues()) value.set(true);
        // Posting Reloading on the same bus must copy the new true values; nothing else sets the
        // flags back.
        modBus.post(new ModConfigEvent.Reloading(container.getConfigs().get(0)));
        for (Field flag : Flags.all()) assertTrue(flag.getBoolean(null), flag.getName());
    }
}
