/*
 * Declares the mod's boolean options as a NeoForge config spec and copies their current values
 * into static fields of RedundantConfig. The static block defines each option with a file comment,
 * a translation key and a default, then builds SPEC, which WelviRelNeoForge registers as the
 * COMMON config. When the loader fires the load or reload event, both handlers call sync. sync
 * reads each value and writes it to the matching RedundantConfig field, so other code can read
 * plain booleans instead of going through the spec.
 */
package com.welvirel.neoforge;

import com.welvirel.RedundantConfig;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = "welvirel", bus = EventBusSubscriber.Bus.MOD)
public class NeoForgeConfig {
    /**
     * Built once at the end of the static block, after every option is defined; it is the spec the
     * loader reads and writes as the config file.
     */
    public static final ModConfigSpec SPEC;
    /**
     * Handles into SPEC, one per option; each get() returns the value currently loaded from the
     * file, and sync copies all of them into RedundantConfig.
     */
    public static final ModConfigSpec.BooleanValue ENABLE_CROP_PLANTING;
    public static final ModConfigSpec.BooleanValue REMOVE_SEED_DROPS;
    public static final ModConfigSpec.BooleanValue REPLACE_CHARCOAL_WITH_COAL;
    public static final ModConfigSpec.BooleanValue REPLACE_RABBIT_HIDE_WITH_LEATHER;
    public static final ModConfigSpec.BooleanValue REPLACE_GLOW_INK_WITH_GLOWSTONE;
    public static final ModConfigSpec.BooleanValue REPLACE_INK_SAC_WITH_BLACK_DYE;
    public static final ModConfigSpec.BooleanValue FLOWERS_DROP_DYE_WITHOUT_HOE;
    public static final ModConfigSpec.BooleanValue UPDATE_GOLD_RECIPES;
    public static final ModConfigSpec.BooleanValue REPLACE_BONE_MEAL_WITH_BONE;
    public static final ModConfigSpec.BooleanValue ANCIENT_DEBRIS_DROPS_SCRAP;
    public static final ModConfigSpec.BooleanValue REPLACE_IRON_NUGGET_WITH_INGOT;
    public static final ModConfigSpec.BooleanValue REPLACE_GOLD_NUGGET_WITH_INGOT;
    public static final ModConfigSpec.BooleanValue UPDATE_CHAIN_AND_LANTERN_RECIPES;
    public static final ModConfigSpec.BooleanValue REMOVE_CHAINMAIL_ARMOR;
    public static final ModConfigSpec.BooleanValue SIMPLIFY_DIRT_DROPS;
    public static final ModConfigSpec.BooleanValue COMPLETELY_REMOVE_REDUNDANT_ITEMS;
    public static final ModConfigSpec.BooleanValue CONSOLIDATE_MEAT;
    public static final ModConfigSpec.BooleanValue CONSOLIDATE_FISH;
    public static final ModConfigSpec.BooleanValue REMOVE_POISONOUS_POTATOES;

    static {
        // One builder collects every option in the order it is defined here, which is also the
        // order of the entries in the built spec.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Every option follows the same pattern: comment is the note written above the entry in
        // the file, translation is the key for its label, and define sets the entry's key and its
        // default, which is true for every option here.
        ENABLE_CROP_PLANTING = builder.comment("Enable planting crops directly without seeds")
                .translation("welvirel.config.enableCropPlanting")
                .define("enableCropPlanting", true);

        REMOVE_SEED_DROPS = builder.comment("Remove seeds from grass drops")
                .translation("welvirel.config.removeSeedDrops")
                .define("removeSeedDrops", true);

        REPLACE_CHARCOAL_WITH_COAL = builder.comment("Replace charcoal with coal")
                .translation("welvirel.config.replaceCharcoalWithCoal")
                .define("replaceCharcoalWithCoal", true);

        REPLACE_RABBIT_HIDE_WITH_LEATHER = builder.comment("Replace rabbit hide with leather")
                .translation("welvirel.config.replaceRabbitHideWithLeather")
                .define("replaceRabbitHideWithLeather", true);

        REPLACE_GLOW_INK_WITH_GLOWSTONE = builder.comment("Replace glow ink with glowstone")
                .translation("welvirel.config.replaceGlowInkWithGlowstone")
                .define("replaceGlowInkWithGlowstone", true);

        REPLACE_INK_SAC_WITH_BLACK_DYE = builder.comment("Replace ink sac with black dye")
                .translation("welvirel.config.replaceInkSacWithBlackDye")
                .define("replaceInkSacWithBlackDye", true);

        FLOWERS_DROP_DYE_WITHOUT_HOE = builder.comment("Flowers drop dye without needing a hoe")
                .translation("welvirel.config.flowersDropDyeWithoutHoe")
                .define("flowersDropDyeWithoutHoe", true);

        UPDATE_GOLD_RECIPES = builder.comment("Update gold recipes")
                .translation("welvirel.config.updateGoldRecipes")
                .define("updateGoldRecipes", true);

        REPLACE_BONE_MEAL_WITH_BONE = builder.comment("Replace bone meal with bone")
                .translation("welvirel.config.replaceBoneMealWithBone")
                .define("replaceBoneMealWithBone", true);

        ANCIENT_DEBRIS_DROPS_SCRAP = builder.comment("Ancient debris drops scrap directly")
                .translation("welvirel.config.ancientDebrisDropsScrap")
                .define("ancientDebrisDropsScrap", true);

        REPLACE_IRON_NUGGET_WITH_INGOT = builder.comment("Replace iron nugget with ingot")
                .translation("welvirel.config.replaceIronNuggetWithIngot")
                .define("replaceIronNuggetWithIngot", true);

        REPLACE_GOLD_NUGGET_WITH_INGOT = builder.comment("Replace gold nugget with ingot")
                .translation("welvirel.config.replaceGoldNuggetWithIngot")
                .define("replaceGoldNuggetWithIngot", true);

        UPDATE_CHAIN_AND_LANTERN_RECIPES = builder.comment("Update chain and lantern recipes")
                .translation("welvirel.config.updateChainAndLanternRecipes")
                .define("updateChainAndLanternRecipes", true);

        REMOVE_CHAINMAIL_ARMOR = builder.comment("Remove chainmail armor")
                .translation("welvirel.config.removeChainmailArmor")
                .define("removeChainmailArmor", true);

        SIMPLIFY_DIRT_DROPS = builder.comment("Simplify dirt drops")
                .translation("welvirel.config.simplifyDirtDrops")
                .define("simplifyDirtDrops", true);

        // The field name differs from its key: both the file entry and the translation key are
        // completelyRemoveWelviRel.
        COMPLETELY_REMOVE_REDUNDANT_ITEMS = builder.comment("Completely remove redundant items")
                .translation("welvirel.config.completelyRemoveWelviRel")
                .define("completelyRemoveWelviRel", true);

        CONSOLIDATE_MEAT = builder.comment("Consolidate all animal meats into Raw Meat (Beef) and Cooked Meat (Steak)")
                .translation("welvirel.config.consolidateMeat")
                .define("consolidateMeat", true);

        CONSOLIDATE_FISH = builder.comment("Consolidate all fish into Raw Fish (Salmon) and Cooked Fish (Cooked Salmon)")
                .translation("welvirel.config.consolidateFish")
                .define("consolidateFish", true);

        REMOVE_POISONOUS_POTATOES = builder.comment("Remove poisonous potatoes from drops")
                .translation("welvirel.config.removePoisonousPotatoes")
                .define("removePoisonousPotatoes", true);

        // build() comes after every define so that all nineteen options belong to the spec and
        // each final field is assigned before SPEC exists.
        SPEC = builder.build();
    }

    /**
     * Runs when the config file is first read, so from this point RedundantConfig holds the file's
     * values rather than whatever it held before.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent.Loading event) {
        sync();
    }

    /**
     * Runs when the file is changed and read again, which keeps RedundantConfig in step with the
     * new values without a restart.
     */
    @SubscribeEvent
    public static void onReload(final ModConfigEvent.Reloading event) {
        sync();
    }

    /**
     * Called only from the two handlers above, so get() is reached only once the spec has been
     * loaded. Every option is copied in one pass, so a new option needs a field, a define in the
     * static block and a line here, or RedundantConfig never receives its value from this class.
     */
    private static void sync() {
        RedundantConfig.enableCropPlanting = ENABLE_CROP_PLANTING.get();
        RedundantConfig.removeSeedDrops = REMOVE_SEED_DROPS.get();
        RedundantConfig.replaceCharcoalWithCoal = REPLACE_CHARCOAL_WITH_COAL.get();
        RedundantConfig.replaceRabbitHideWithLeather = REPLACE_RABBIT_HIDE_WITH_LEATHER.get();
        RedundantConfig.replaceGlowInkWithGlowstone = REPLACE_GLOW_INK_WITH_GLOWSTONE.get();
        RedundantConfig.replaceInkSacWithBlackDye = REPLACE_INK_SAC_WITH_BLACK_DYE.get();
        RedundantConfig.flowersDropDyeWithoutHoe = FLOWERS_DROP_DYE_WITHOUT_HOE.get();
        RedundantConfig.updateGoldRecipes = UPDATE_GOLD_RECIPES.get();
        RedundantConfig.replaceBoneMealWithBone = REPLACE_BONE_MEAL_WITH_BONE.get();
        RedundantConfig.ancientDebrisDropsScrap = ANCIENT_DEBRIS_DROPS_SCRAP.get();
        RedundantConfig.replaceIronNuggetWithIngot = REPLACE_IRON_NUGGET_WITH_INGOT.get();
        RedundantConfig.replaceGoldNuggetWithIngot = REPLACE_GOLD_NUGGET_WITH_INGOT.get();
        RedundantConfig.updateChainAndLanternRecipes = UPDATE_CHAIN_AND_LANTERN_RECIPES.get();
        RedundantConfig.removeChainmailArmor = REMOVE_CHAINMAIL_ARMOR.get();
        RedundantConfig.simplifyDirtDrops = SIMPLIFY_DIRT_DROPS.get();
        // COMPLETELY_REMOVE_REDUNDANT_ITEMS feeds completelyRemoveWelviRel; despite the different
        // names, this is the same option.
        RedundantConfig.completelyRemoveWelviRel = COMPLETELY_REMOVE_REDUNDANT_ITEMS.get();
        RedundantConfig.consolidateMeat = CONSOLIDATE_MEAT.get();
        RedundantConfig.consolidateFish = CONSOLIDATE_FISH.get();
        RedundantConfig.removePoisonousPotatoes = REMOVE_POISONOUS_POTATOES.get();
    }
}
