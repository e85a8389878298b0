/*
 * Rolls a loot table built from explicit drops through getRandomItems and compares the resulting
 * stacks as strings, such as "2 minecraft:wheat". roll gives each item a count of 2 and puts an
 * optional tool into the parameters under field_1229, so a test can show whether a tool changes
 * the result. Each test resets every flag to true and then turns completelyRemoveWelviRel off, so
 * only the loot rules change the drops.
 */
package com.welvirel;

import net.minecraft.class_169;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1893;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_3218;
import net.minecraft.class_52;
import net.minecraft.class_7924;
import net.minecraft.class_8567;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class LootTest {
    /**
     * One shared level serves as the parameter level and as the source of the enchantment
     * registry.
     */
    static final class_3218 LEVEL = new class_3218();

    @BeforeEach
    void reset() throws Exception {
        Flags.setAll(true);
        // Off, so that the drops given to the table keep their item and only the loot rules act.
        RedundantConfig.completelyRemoveWelviRel = false;
    }

    /** Rolls a table holding two of each item, broken with the given tool (or none), and names what dropped. */
    static List<String> roll(class_1799 tool, class_1935... items) {
        List<class_1799> drops = new ArrayList<>();
        for (class_1935 item : items) drops.add(new class_1799(item, 2));
        // A null tool gives an empty parameter map instead of a null entry.
        class_8567 params = new class_8567(LEVEL, tool == null ? Map.of() : Map.<class_169<?>, Object>of(class_181.field_1229, tool));
        return new class_52(drops).getRandomItems(params).stream().map(class_1799::toString).toList();
    }

    static class_1799 silkTouchPickaxe() {
        class_1799 pickaxe = new class_1799(new class_1792("minecraft:diamond_pickaxe"));
        // The enchantment is looked up by key in the level's registry and applied at level 1.
        pickaxe.enchant(LEVEL.method_30349().method_46762(class_7924.field_41265).method_46747(class_1893.field_9099), 1);
        return pickaxe;
    }

    @Test
    void seedsAndSingleItemsAreReplaced() {
        // Thirteen inputs give thirteen outputs, in input order and each still a count of 2, so
        // every replacement is one item for one item.
        assertEquals(List.of("2 minecraft:wheat", "2 minecraft:beetroot", "2 minecraft:melon_slice", "2 minecraft:pumpkin",
                        "2 minecraft:leather", "2 minecraft:glowstone_dust", "2 minecraft:black_dye", "2 minecraft:coal",
                        "2 minecraft:bone", "2 minecraft:iron_ingot", "2 minecraft:potato", "2 minecraft:iron_helmet", "2 minecraft:iron_boots"),
                roll(null, class_1802.field_8317, class_1802.field_8309, class_1802.field_46250, class_1802.field_46249,
                        class_1802.field_8245, class_1802.field_28410, class_1802.field_8794, class_1802.field_8665,
                        class_1802.field_8324, class_1802.field_8675, class_1802.field_8635, class_1802.field_8283, class_1802.field_8313));
    }

    @Test
    void silkTouchKeepsAncientDebrisAndCoarseDirt() {
        // With no tool, the block input gives netherite_scrap, and the other two inputs both
        // become dirt.
        assertEquals(List.of("2 minecraft:netherite_scrap", "2 minecraft:dirt", "2 minecraft:dirt"),
                roll(null, class_2246.field_22109, class_1802.field_8460, class_1802.field_28655));
        // The silk touch pickaxe keeps both inputs as they are.
        assertEquals(List.of("2 minecraft:ancient_debris", "2 minecraft:coarse_dirt"),
                roll(silkTouchPickaxe(), class_2246.field_22109, class_1802.field_8460));
    }

    @Test
    void flowersDropDyeUnlessAHoeBreaksThem() {
        // The first two inputs both give light_gray_dye. The last one doubles its count: 2 in
        // gives 4 yellow_dye out.
        assertEquals(List.of("2 minecraft:light_gray_dye", "2 minecraft:light_gray_dye", "2 minecraft:white_dye", "4 minecraft:yellow_dye"),
                roll(null, class_1802.field_17510, class_1802.field_17501, class_1802.field_17514, class_1802.field_17525));
        // Breaking the first flower with a class_1794 hoe keeps it as white_tulip and not dye.
        assertEquals(List.of("2 minecraft:white_tulip"), roll(new class_1799(new class_1794("minecraft:iron_hoe")), class_1802.field_17510));
    }

    @Test
    void meatAndFishAreConsolidated() {
        // Each raw and cooked input maps to a raw or cooked output of the same kind, so the cooked
        // state is kept.
        assertEquals(List.of("2 minecraft:beef", "2 minecraft:cooked_beef", "2 minecraft:salmon", "2 minecraft:cooked_salmon"),
                roll(null, class_1802.field_8726, class_1802.field_8347, class_1802.field_8846, class_1802.field_8373));
    }

    @Test
    void flagsThatAreOffLeaveTheirItemsAlone() throws Exception {
        // With every flag off, the five inputs come back unchanged.
        Flags.setAll(false);
        assertEquals(List.of("2 minecraft:wheat_seeds", "2 minecraft:charcoal", "2 minecraft:ancient_debris", "2 minecraft:poppy", "2 minecraft:cod"),
                roll(null, class_1802.field_8317, class_1802.field_8665, class_2246.field_22109, class_1802.field_8880, class_1802.field_8429));
    }
}
