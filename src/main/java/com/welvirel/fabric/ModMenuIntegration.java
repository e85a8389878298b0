/*
 * Supplies Mod Menu with a factory that builds a Cloth Config screen over RedundantConfig's static
 * flags. Each time the factory runs, it reads the fields' current values into new toggles, so
 * reopening the screen shows any changes made since. On save, Cloth Config calls each toggle's
 * save consumer, which writes its field, and then RedundantConfig.save, which writes the file.
 * Closing without saving leaves both the fields and the file unchanged.
 */
package com.welvirel.fabric;

import com.welvirel.RedundantConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

/**
 * Adds a Mod Menu config screen built with Cloth Config, with a toggle for every RedundantConfig
 * flag.
 */
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // parent is the screen that opened this one; Cloth Config goes back to it when the user
        // closes this screen.
        return parent -> {
            // The saving runnable must be RedundantConfig.save: the save consumers alone change
            // only memory, and without it the file would keep its old values until something else
            // saves.
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43471("welvirel.config.title"))
                    .setSavingRunnable(RedundantConfig::save);

            // All nineteen toggles go into this one category.
            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("welvirel.config.category.general"));
            // Each startBooleanToggle call takes a label and the field's value as it reads right
            // now, not a live link to the field.
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // setDefaultValue(true) matches the field initializer and is what the toggle's reset
            // goes back to. The save consumer runs only on save, so flipping the toggle alone
            // changes nothing.
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.enableCropPlanting"), RedundantConfig.enableCropPlanting)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.enableCropPlanting = newValue)
                    .build());

            // The order of toggles here differs from the field order in RedundantConfig and the
            // JSON file; only these addEntry calls set the screen order.
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.removeSeedDrops"), RedundantConfig.removeSeedDrops)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.removeSeedDrops = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.replaceRabbitHideWithLeather"), RedundantConfig.replaceRabbitHideWithLeather)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.replaceRabbitHideWithLeather = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.replaceGlowInkWithGlowstone"), RedundantConfig.replaceGlowInkWithGlowstone)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.replaceGlowInkWithGlowstone = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.replaceInkSacWithBlackDye"), RedundantConfig.replaceInkSacWithBlackDye)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.replaceInkSacWithBlackDye = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.replaceCharcoalWithCoal"), RedundantConfig.replaceCharcoalWithCoal)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.replaceCharcoalWithCoal = newValue)
                    .build());

            // This flag and enableCropPlanting are also checked once in WelviRelCommon.init to
            // decide whether the click listener exists. So if both started off, switching them on
            // here has no effect until init runs again.
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.replaceBoneMealWithBone"), RedundantConfig.replaceBoneMealWithBone)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.replaceBoneMealWithBone = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.ancientDebrisDropsScrap"), RedundantConfig.ancientDebrisDropsScrap)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.ancientDebrisDropsScrap = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.flowersDropDyeWithoutHoe"), RedundantConfig.flowersDropDyeWithoutHoe)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.flowersDropDyeWithoutHoe = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.replaceIronNuggetWithIngot"), RedundantConfig.replaceIronNuggetWithIngot)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.replaceIronNuggetWithIngot = newValue)
                    .build());

            // Each save consumer must assign its own field from newValue; a copied block left with
            // the old field name would make two toggles write the same flag.
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.replaceGoldNuggetWithIngot"), RedundantConfig.replaceGoldNuggetWithIngot)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.replaceGoldNuggetWithIngot = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.updateGoldRecipes"), RedundantConfig.updateGoldRecipes)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.updateGoldRecipes = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.updateChainAndLanternRecipes"), RedundantConfig.updateChainAndLanternRecipes)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.updateChainAndLanternRecipes = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.removeChainmailArmor"), RedundantConfig.removeChainmailArmor)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.removeChainmailArmor = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.simplifyDirtDrops"), RedundantConfig.simplifyDirtDrops)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.simplifyDirtDrops = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.completelyRemoveWelviRel"), RedundantConfig.completelyRemoveWelviRel)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.completelyRemoveWelviRel = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.consolidateMeat"), RedundantConfig.consolidateMeat)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.consolidateMeat = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.consolidateFish"), RedundantConfig.consolidateFish)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.consolidateFish = newValue)
                    .build());

            // This is the last entry. A new flag in RedundantConfig needs its own addEntry here, a
            // line in save and a has check in load, or it will be missing from the screen or the
            // file.
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("welvirel.config.removePoisonousPotatoes"), RedundantConfig.removePoisonousPotatoes)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> RedundantConfig.removePoisonousPotatoes = newValue)
                    .build());

            // build creates the screen from the category filled above, so entries added after this
            // call would not appear.
            return builder.build();
        };
    }
}
