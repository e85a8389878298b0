/*
 * Starts the mod through ExampleHost.startFabric, which runs the main entrypoints and returns the
 * Mod Menu config screen. The tests then drive the right-click-on-block listener that the start
 * registered. click gives a new player a stack in hand and fires
 * InteractionEvent.RIGHT_CLICK_BLOCK, whose invoker returns the first interrupting result, or pass
 * when none interrupts. The tests check that result, the block state above the target, the stack
 * count and the sound played. Every test begins with all flags true and the config file deleted,
 * so each start writes a fresh file.
 */
package com.welvirel;

import architectury_inject_example_mod_common_96a58ef13db24721a8cc2e4292d6410b_4f9ed98656031c5227d0c6f8725245acb8e3d38bb3411c83c0b96e676f203309redundantitemscommon100devjar.PlatformMethods;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.InteractionEvent;

import host.ExampleHost;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class FabricStartTest {
    /**
     * The block above this position, got with method_10084, is where a crop is expected to appear.
     */
    static final class_2338 FARMLAND = new class_2338(0, 64, 0);
    ClothConfigScreen screen;

    @BeforeEach
    void start() throws Exception {
        Flags.setAll(true);
        // Without the file, the start must write all 19 keys, which the first test counts.
        Files.deleteIfExists(ConfigFileTest.FILE);
        screen = (ClothConfigScreen) ExampleHost.startFabric();
    }

    static EventResult click(class_1937 level, class_1799 stack, boolean creative, class_2338 pos, class_2350 face) {
        // The boolean chooses creative mode; click passes it through.
        class_1657 player = new class_1657(level, creative);
        player.setItemInHand(class_1268.field_5808, stack);
        return InteractionEvent.RIGHT_CLICK_BLOCK.invoker().click(player, class_1268.field_5808, pos, face);
    }

    static class_1937 farmland(class_1937 level) {
        // Returns the same level so the call can wrap a constructor, as in farmland(new
        // class_3218()).
        level.method_8652(FARMLAND, class_2246.field_10362.method_9564(), 3);
        return level;
    }

    @Test
    void startWritesTheConfigAndWheatOnFarmlandPlantsWheatAbove() throws Exception {
        assertEquals(19, ConfigFileTest.readFile().size());
        class_3218 level = (class_3218) farmland(new class_3218());
        class_1799 wheat = new class_1799(class_1802.field_8861, 5);
        // Interrupting means the mod handled the click, so no later listener runs.
        assertTrue(click(level, wheat, false, FARMLAND, class_2350.field_11036).interruptsFurtherEvaluation());
        assertEquals(class_2246.field_10293.method_9564(), level.method_8320(FARMLAND.method_10084()));
        // Planting uses exactly one item: 5 becomes 4.
        assertEquals(4, wheat.method_7947());
        assertEquals(class_3417.field_17611, level.playedSounds.get(0));
    }

    @Test
    void creativeKeepsTheItemAndTheClientOnlyCancels() {
        class_1799 pumpkin = new class_1799(class_1802.field_17518, 5);
        click(farmland(new class_3218()), pumpkin, true, FARMLAND, class_2350.field_11036);
        // In creative mode the count stays at 5.
        assertEquals(5, pumpkin.method_7947());

        // The level is constructed with true, and the assertions below show that on it the
        // listener only interrupts.
        class_1937 client = farmland(new class_1937(true));
        assertTrue(click(client, pumpkin, false, FARMLAND, class_2350.field_11036).interruptsFurtherEvaluation());
        // Nothing is placed above the target on this level, and the count stays at 5.
        assertTrue(client.method_22347(FARMLAND.method_10084()));
        assertEquals(5, pumpkin.method_7947());
    }

    @Test
    void wrongFaceOccupiedSpaceOrNoCropPasses() {
        class_1937 level = farmland(new class_3218());
        // A face other than field_11036 passes even though the item and the farmland are right.
        assertFalse(click(level, new class_1799(class_1802.field_8861, 5), false, FARMLAND, class_2350.field_11033).interruptsFurtherEvaluation());
        // An item that gives no crop passes.
        assertFalse(click(level, new class_1799(class_1802.field_8831, 5), false, FARMLAND, class_2350.field_11036).interruptsFurtherEvaluation());
        // Filling the space above makes the same wheat click that succeeded in the first test
        // pass.
        level.method_8652(FARMLAND.method_10084(), class_2246.field_10341.method_9564(), 3);
        assertFalse(click(level, new class_1799(class_1802.field_8861, 5), false, FARMLAND, class_2350.field_11036).interruptsFurtherEvaluation());
        RedundantConfig.enableCropPlanting = false;
        // With enableCropPlanting off, a click that would otherwise plant passes.
        assertFalse(click(farmland(new class_3218()), new class_1799(class_1802.field_8861, 5), false, FARMLAND, class_2350.field_11036).interruptsFurtherEvaluation());
    }

    @Test
    void boneGrowsACropThatCanStillGrowAndUsesOneBone() {
        class_3218 level = new class_3218();
        level.method_8652(FARMLAND, class_2246.field_10293.method_9564(), 3);
        class_1799 bones = new class_1799(class_1802.field_8606, 3);
        assertTrue(click(level, bones, false, FARMLAND, class_2350.field_11036).interruptsFurtherEvaluation());
        // Only a lower bound on age is checked, so the growth amount may vary.
        assertTrue(level.method_8320(FARMLAND).age() >= 2);
        // One bone is used: 3 becomes 2.
        assertEquals(2, bones.method_7947());

        // A state built with age 7 counts as grown; the click passes and the count stays at 2.
        level.method_8652(FARMLAND, new class_2680(class_2246.field_10293, 7), 3);
        assertFalse(click(level, bones, false, FARMLAND, class_2350.field_11036).interruptsFurtherEvaluation());
        assertEquals(2, bones.method_7947());
    }

    @Test
    void modMenuScreenHasEveryFlagAndItsSaveStoresAChangedToggle() throws Exception {
        // Screen entry keys are the file keys with the welvirel.config. prefix.
        Set<String> keys = ConfigFileTest.readFile().keySet().stream().map(k -> "welvirel.config." + k).collect(Collectors.toSet());
        List<BooleanListEntry> entries = screen.getCategories().get(0).getEntries();
        // The comparison is between sets, so entry order does not matter.
        assertEquals(keys, entries.stream().map(e -> e.getFieldName().key()).collect(Collectors.toSet()));

        for (BooleanListEntry entry : entries) {
            if (entry.getFieldName().key().equals("welvirel.config.removeSeedDrops")) entry.setValue(false);
        }
        // saveAll has to update the field and the file; consolidateMeat staying true shows that
        // only the changed toggle was written.
        screen.saveAll();
        assertFalse(RedundantConfig.removeSeedDrops);
        assertFalse(ConfigFileTest.readFile().get("removeSeedDrops").getAsBoolean());
        assertTrue(RedundantConfig.consolidateMeat);
    }

    @Test
    void platformIsFabric() {
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }
}
