/*
 * Rewrites the raw recipe JSON map passed to the apply method of class_1863 before that method
 * reads it, adding, overwriting, deleting and editing entries according to RedundantConfig flags.
 * onApply runs at the head of the target method, casts the first argument to a map keyed by
 * class_2960, and applies each enabled step in a fixed order: gold recipes are built first, then
 * key removals and item-id rewrites, then chain and lantern recipes, then more rewrites and the
 * rotten flesh cooking recipes. Each builder helper assembles one JsonObject and puts it under a
 * key, replacing any entry already there. replaceItemInJson walks an existing recipe tree and
 * swaps matching item strings in place. Every rewrite pass loops over all map values, so recipes
 * added by earlier steps are also walked by later passes.
 */
package com.welvirel.mixin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.welvirel.RedundantConfig;

import java.util.Map;

import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * No fields are declared, so every step reads and writes only the map handed to onApply and the
 * static flags in RedundantConfig.
 */
@Mixin(class_1863.class)
public class MixinRecipeManager {

    /**
     * Injecting at HEAD means the map is edited before any of the target's own code reads it. The
     * descriptor fixes the three parameters, so onApply must keep them in that order, followed by
     * CallbackInfo. ci is never used to cancel, so the original apply always runs afterwards.
     */
    @Inject(method = "apply(Ljava/lang/Object;Lnet/minecraft/server/packs/resources/ResourceManager;Lnet/minecraft/util/profiling/ProfilerFiller;)V", at = @At("HEAD"))
    private void onApply(Object rawMap, class_3300 manager, class_3695 profiler, CallbackInfo ci) {
        // When anything other than a Map arrives, nothing is changed and the target method
        // proceeds with its input untouched.
        if (!(rawMap instanceof Map)) {
            return;
        }
        
        // Unchecked cast: keys and values are not verified here. A value that is not a JsonElement
        // would throw ClassCastException when a later loop assigns it to a JsonElement variable.
        Map<class_2960, JsonElement> map = (Map<class_2960, JsonElement>) rawMap;

        // These recipes are built before the rewrite passes, so every later pass also walks them.
        // None of their five item ids is a needle in any pass, so they stay as built.
        if (RedundantConfig.updateGoldRecipes) {
            // Golden Carrot: 8 Carrots around one Gold Ingot
            modifyGoldRecipe(map, 
                "minecraft:golden_carrot", 
                "minecraft:gold_ingot", 
                "minecraft:carrot", 
                "minecraft:golden_carrot", 
                8);
            
            // Glistering Melon Slice: 8 Melon Slices around one Gold Ingot
            modifyGoldRecipe(map, 
                "minecraft:glistering_melon_slice", 
                "minecraft:gold_ingot", 
                "minecraft:melon_slice", 
                "minecraft:glistering_melon_slice", 
                8);
        }

        // Item Replacements
        if (RedundantConfig.replaceCharcoalWithCoal) {
            // Non-object values are skipped. The pass only edits JsonObjects in place and adds or
            // removes no map entries, so iterating values() while it runs does not change the
            // map's structure.
            for (JsonElement element : map.values()) {
                if (element.isJsonObject()) {
                    replaceItemInJson(element.getAsJsonObject(), "minecraft:charcoal", "minecraft:coal");
                }
            }
        }

        if (RedundantConfig.replaceInkSacWithBlackDye) {
            for (JsonElement element : map.values()) {
                if (element.isJsonObject()) {
                    replaceItemInJson(element.getAsJsonObject(), "minecraft:ink_sac", "minecraft:black_dye");
                }
            }
        }

        if (RedundantConfig.replaceGlowInkWithGlowstone) {
            for (JsonElement element : map.values()) {
                if (element.isJsonObject()) {
                    replaceItemInJson(element.getAsJsonObject(), "minecraft:glow_ink_sac", "minecraft:glowstone_dust");
                }
            }
        }

        if (RedundantConfig.replaceRabbitHideWithLeather) {
            for (JsonElement element : map.values()) {
                if (element.isJsonObject()) {
                    replaceItemInJson(element.getAsJsonObject(), "minecraft:rabbit_hide", "minecraft:leather");
                }
            }
        }

        if (RedundantConfig.replaceBoneMealWithBone) {
            // Dropped before the rewrite, like the nugget recipes below: the rewrite would
            // otherwise turn it into one bone making three bones.
            map.remove(class_2960.method_60654("minecraft:bone_meal"));
            for (JsonElement element : map.values()) {
                if (element.isJsonObject()) {
                    replaceItemInJson(element.getAsJsonObject(), "minecraft:bone_meal", "minecraft:bone");
                }
            }
        }

        if (RedundantConfig.replaceIronNuggetWithIngot) {
            // All four removals happen before the loop, so the loop itself never changes the map's
            // structure. A key that is absent makes remove do nothing.
            map.remove(class_2960.method_60654("minecraft:iron_nugget"));
            map.remove(class_2960.method_60654("minecraft:iron_ingot_from_nuggets"));
            map.remove(class_2960.method_60654("minecraft:iron_ingot_from_blasting_iron_nugget"));
            map.remove(class_2960.method_60654("minecraft:iron_ingot_from_smelting_iron_nugget"));
            for (JsonElement element : map.values()) {
                if (element.isJsonObject()) {
                    replaceItemInJson(element.getAsJsonObject(), "minecraft:iron_nugget", "minecraft:iron_ingot");
                }
            }
        }

        if (RedundantConfig.replaceGoldNuggetWithIngot) {
            // Follows the same order as the iron block: whole entries are dropped by key first,
            // and then every remaining recipe is rewritten.
            map.remove(class_2960.method_60654("minecraft:gold_nugget"));
            map.remove(class_2960.method_60654("minecraft:gold_ingot_from_nuggets"));
            map.remove(class_2960.method_60654("minecraft:gold_ingot_from_blasting_gold_nugget"));
            map.remove(class_2960.method_60654("minecraft:gold_ingot_from_smelting_gold_nugget"));
            for (JsonElement element : map.values()) {
                if (element.isJsonObject()) {
                    replaceItemInJson(element.getAsJsonObject(), "minecraft:gold_nugget", "minecraft:gold_ingot");
                }
            }
        }

        // Runs after the nugget passes, so these newly built recipes, which name iron_ingot
        // directly, are not walked by those passes. The later chainmail, dirt, meat, fish and
        // potato passes do walk them, but none of their ids match.
        if (RedundantConfig.updateChainAndLanternRecipes) {
            modifyChainRecipe(map);
            modifyLanternRecipe(map, "minecraft:lantern", "minecraft:torch");
            modifyLanternRecipe(map, "minecraft:soul_lantern", "minecraft:soul_torch");
        }

        if (RedundantConfig.removeChainmailArmor) {
            for (JsonElement element : map.values()) {
                if (element.isJsonObject()) {
                    JsonObject obj = element.getAsJsonObject();
                    // Each call walks the whole tree again, so one recipe is traversed four times.
                    // Matching is exact, so the order of the four calls does not matter.
                    replaceItemInJson(obj, "minecraft:chainmail_helmet", "minecraft:iron_helmet");
                    replaceItemInJson(obj, "minecraft:chainmail_chestplate", "minecraft:iron_chestplate");
                    replaceItemInJson(obj, "minecraft:chainmail_leggings", "minecraft:iron_leggings");
                    replaceItemInJson(obj, "minecraft:chainmail_boots", "minecraft:iron_boots");
                }
            }
        }

        if (RedundantConfig.simplifyDirtDrops) {
            for (JsonElement element : map.values()) {
                if (element.isJsonObject()) {
                    JsonObject obj = element.getAsJsonObject();
                    replaceItemInJson(obj, "minecraft:rooted_dirt", "minecraft:dirt");
                    replaceItemInJson(obj, "minecraft:coarse_dirt", "minecraft:dirt");
                }
            }
        }

        // Matching uses exact string equality. For example, the needle "minecraft:rabbit" leaves
        // "minecraft:rabbit_hide" and "minecraft:cooked_rabbit" alone, which is why the cooked ids
        // need their own calls.
        if (RedundantConfig.consolidateMeat) {
            for (JsonElement element : map.values()) {
                if (element.isJsonObject()) {
                    JsonObject obj = element.getAsJsonObject();
                    replaceItemInJson(obj, "minecraft:porkchop", "minecraft:beef");
                    replaceItemInJson(obj, "minecraft:mutton", "minecraft:beef");
                    replaceItemInJson(obj, "minecraft:chicken", "minecraft:beef");
                    replaceItemInJson(obj, "minecraft:rabbit", "minecraft:beef");
                    replaceItemInJson(obj, "minecraft:cooked_porkchop", "minecraft:cooked_beef");
                    replaceItemInJson(obj, "minecraft:cooked_mutton", "minecraft:cooked_beef");
                    replaceItemInJson(obj, "minecraft:cooked_chicken", "minecraft:cooked_beef");
                    replaceItemInJson(obj, "minecraft:cooked_rabbit", "minecraft:cooked_beef");
                }
            }
            // Ensure Rotten Flesh can be cooked into Steak
            addCookingRecipe(map, "welvirel:smelt_rotten_flesh", "minecraft:smelting", "minecraft:rotten_flesh", "minecraft:cooked_beef", 0.35f, 200);
            // The three cooking recipes are added after the rewrite loop under welvirel keys, so
            // they add entries rather than overwrite existing ones. They share 0.35 experience and
            // differ only in type and time: 200, 100 and 600.
            addCookingRecipe(map, "welvirel:smoke_rotten_flesh", "minecraft:smoking", "minecraft:rotten_flesh", "minecraft:cooked_beef", 0.35f, 100);
            addCookingRecipe(map, "welvirel:campfire_rotten_flesh", "minecraft:campfire_cooking", "minecraft:rotten_flesh", "minecraft:cooked_beef", 0.35f, 600);
        }

        if (RedundantConfig.consolidateFish) {
            for (JsonElement element : map.values()) {
                if (element.isJsonObject()) {
                    JsonObject obj = element.getAsJsonObject();
                    // "minecraft:cod" does not match "minecraft:cooked_cod", so the cooked form is
                    // mapped separately, to cooked_salmon.
                    replaceItemInJson(obj, "minecraft:cod", "minecraft:salmon");
                    replaceItemInJson(obj, "minecraft:tropical_fish", "minecraft:salmon");
                    replaceItemInJson(obj, "minecraft:cooked_cod", "minecraft:cooked_salmon");
                }
            }
        }

        if (RedundantConfig.removePoisonousPotatoes) {
            for (JsonElement element : map.values()) {
                if (element.isJsonObject()) {
                    replaceItemInJson(element.getAsJsonObject(), "minecraft:poisonous_potato", "minecraft:potato");
                }
            }
        }
    }

    /**
     * Builds a one-column shaped recipe in which three iron ingots stacked vertically give 4
     * chains. map.put replaces whatever entry the key "minecraft:chain" held.
     */
    private void modifyChainRecipe(Map<class_2960, JsonElement> map) {
        class_2960 id = class_2960.method_60654("minecraft:chain");
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        JsonArray pattern = new JsonArray();
        pattern.add("I");
        pattern.add("I");
        pattern.add("I");
        json.add("pattern", pattern);
        JsonObject key = new JsonObject();
        JsonObject i = new JsonObject(); i.addProperty("item", "minecraft:iron_ingot");
        key.add("I", i);
        json.add("key", key);
        JsonObject result = new JsonObject();
        result.addProperty("id", "minecraft:chain");
        result.addProperty("count", 4);
        json.add("result", result);
        map.put(id, json);
    }

    /**
     * Builds a column of chain over torch over iron ingot that gives 1 lantern. The key and the
     * result id are both lanternId, so a call with "minecraft:soul_lantern" and
     * "minecraft:soul_torch" overwrites that entry in the same way.
     */
    private void modifyLanternRecipe(Map<class_2960, JsonElement> map, String lanternId, String torchId) {
        class_2960 id = class_2960.method_60654(lanternId);
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        JsonArray pattern = new JsonArray();
        pattern.add("C");
        pattern.add("T");
        pattern.add("I");
        json.add("pattern", pattern);
        JsonObject key = new JsonObject();
        JsonObject c = new JsonObject(); c.addProperty("item", "minecraft:chain");
        key.add("C", c);
        JsonObject t = new JsonObject(); t.addProperty("item", torchId);
        key.add("T", t);
        JsonObject ni = new JsonObject(); ni.addProperty("item", "minecraft:iron_ingot");
        key.add("I", ni);
        json.add("key", key);
        JsonObject result = new JsonObject();
        result.addProperty("id", lanternId);
        result.addProperty("count", 1);
        json.add("result", result);
        map.put(id, json);
    }

    /**
     * The pattern has eight S cells around one C cell. With the callers' arguments, 8 carrots plus
     * 1 gold ingot give 8 golden carrots. recipeId only chooses the map key, and resultItem sets
     * what is produced.
     */
    private void modifyGoldRecipe(Map<class_2960, JsonElement> map, String recipeId, String centerItem, String surroundingItem, String resultItem, int count) {
        class_2960 id = class_2960.method_60654(recipeId);
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        JsonArray pattern = new JsonArray();
        pattern.add("SSS");
        pattern.add("SCS");
        pattern.add("SSS");
        json.add("pattern", pattern);
        JsonObject key = new JsonObject();
        JsonObject c = new JsonObject(); c.addProperty("item", centerItem);
        key.add("C", c);
        JsonObject s = new JsonObject(); s.addProperty("item", surroundingItem);
        key.add("S", s);
        json.add("key", key);
        JsonObject result = new JsonObject();
        result.addProperty("id", resultItem);
        result.addProperty("count", count);
        json.add("result", result);
        map.put(id, json);
    }

    /**
     * Writes a single-item ingredient and a result whose count is fixed at 1. The experience and
     * cookingtime values are stored exactly as passed and are not checked.
     */
    private void addCookingRecipe(Map<class_2960, JsonElement> map, String recipeId, String type, String input, String resultItem, float xp, int time) {
        class_2960 id = class_2960.method_60654(recipeId);
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        
        JsonObject ingredient = new JsonObject();
        ingredient.addProperty("item", input);
        json.add("ingredient", ingredient);
        
        JsonObject result = new JsonObject();
        result.addProperty("id", resultItem);
        result.addProperty("count", 1);
        json.add("result", result);
        
        json.addProperty("experience", xp);
        json.addProperty("cookingtime", time);
        
        map.put(id, json);
    }

    /**
     * Recursively walks objects and arrays and replaces every string primitive equal to needle,
     * whatever key holds it. Partial matches and tag strings are left unchanged because only exact
     * equality counts.
     */
    private void replaceItemInJson(JsonObject json, String needle, String replacement) {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            // getAsString on a number or boolean primitive gives its text, for example 4 becomes
            // "4", so counts and flags never equal an item id. JsonNull is not a primitive and is
            // skipped.
            if (value.isJsonPrimitive() && value.getAsString().equals(needle)) {
                // Overwrites the value under a key that already exists, so no entry is added to
                // the set being iterated.
                json.addProperty(entry.getKey(), replacement);
            } else if (value.isJsonObject()) {
                replaceItemInJson(value.getAsJsonObject(), needle, replacement);
            } else if (value.isJsonArray()) {
                // Inside arrays, primitives are replaced by index and objects are recursed into.
                // An array nested directly inside another array is not entered.
                JsonArray arr = value.getAsJsonArray();
                for (int i = 0; i < arr.size(); i++) {
                    JsonElement el = arr.get(i);
                    if (el.isJsonPrimitive() && el.getAsString().equals(needle)) {
                        // set keeps the array's length and the element's position, so ingredient
                        // order is preserved.
                        arr.set(i, new JsonPrimitive(replacement));
                    } else if (el.isJsonObject()) {
                        replaceItemInJson(el.getAsJsonObject(), needle, replacement);
                    }
                }
            }
        }
    }
}
