/*
 * Feeds five recipe JSON objects, keyed by id, to class_1863.apply and checks the recipe map that
 * results. With the flags on, some recipes are rewritten, two are dropped and others are added.
 * With the flags off, the input comes back unchanged. Recipes are compared by
 * JsonElement.toString, so key order and exact content matter.
 */
package com.welvirel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.class_1863;
import net.minecraft.class_2960;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class RecipeTest {
    /**
     * The X key accepts either of two ingredients; the rewrite below shows how that array changes.
     */
    static final String TORCH = "{\"type\":\"minecraft:crafting_shaped\",\"key\":{\"#\":{\"item\":\"minecraft:stick\"},\"X\":[{\"item\":\"minecraft:coal\"},{\"item\":\"minecraft:charcoal\"}]},\"result\":{\"id\":\"minecraft:torch\",\"count\":4}}";
    static final String COOKED_CHICKEN = "{\"type\":\"minecraft:smelting\",\"ingredient\":{\"item\":\"minecraft:chicken\"},\"result\":{\"id\":\"minecraft:cooked_chicken\"}}";
    static final String NUGGETS = "{\"type\":\"minecraft:crafting_shapeless\",\"ingredients\":[{\"item\":\"minecraft:iron_ingot\"}],\"result\":{\"id\":\"minecraft:iron_nugget\",\"count\":9}}";
    static final String BONE_MEAL = "{\"type\":\"minecraft:crafting_shapeless\",\"ingredients\":[{\"item\":\"minecraft:bone\"}],\"result\":{\"id\":\"minecraft:bone_meal\",\"count\":3}}";

    @BeforeEach
    void reset() throws Exception {
        Flags.setAll(true);
    }

    /**
     * A new manager is built on each call, so each test sees only this input and the current
     * flags.
     */
    static Map<class_2960, JsonElement> reload() {
        Map<class_2960, JsonElement> map = new HashMap<>();
        map.put(class_2960.method_60654("minecraft:torch"), new Gson().fromJson(TORCH, JsonObject.class));
        map.put(class_2960.method_60654("minecraft:cooked_chicken"), new Gson().fromJson(COOKED_CHICKEN, JsonObject.class));
        map.put(class_2960.method_60654("minecraft:iron_nugget"), new Gson().fromJson(NUGGETS, JsonObject.class));
        // An empty object here shows that the manager writes the whole golden carrot recipe
        // itself.
        map.put(class_2960.method_60654("minecraft:golden_carrot"), new JsonObject());
        map.put(class_2960.method_60654("minecraft:bone_meal"), new Gson().fromJson(BONE_MEAL, JsonObject.class));
        class_1863 manager = new class_1863();
        manager.apply(map, null, null);
        return manager.getRecipes();
    }

    static String recipe(Map<class_2960, JsonElement> recipes, String id) {
        JsonElement recipe = recipes.get(class_2960.method_60654(id));
        // Returns null for an absent id, so assertNull below means the recipe was removed.
        return recipe == null ? null : recipe.toString();
    }

    @Test
    void reloadRewritesRecipes() {
        Map<class_2960, JsonElement> recipes = reload();
        // replace turns the X array into two identical entries, so the rewrite keeps the array and
        // only swaps its element.
        assertEquals(TORCH.replace("charcoal", "coal"), recipe(recipes, "minecraft:torch"));
        // replace changes both the ingredient and the result id, while the recipe keeps its
        // original key.
        assertEquals(COOKED_CHICKEN.replace("chicken", "beef"), recipe(recipes, "minecraft:cooked_chicken"));
        assertNull(recipe(recipes, "minecraft:iron_nugget"));
        assertNull(recipe(recipes, "minecraft:bone_meal"));
        // The empty input becomes a full shaped recipe: eight of one item around one gold ingot,
        // giving 8.
        assertEquals("{\"type\":\"minecraft:crafting_shaped\",\"pattern\":[\"SSS\",\"SCS\",\"SSS\"],\"key\":{\"C\":{\"item\":\"minecraft:gold_ingot\"},\"S\":{\"item\":\"minecraft:carrot\"}},\"result\":{\"id\":\"minecraft:golden_carrot\",\"count\":8}}",
                recipe(recipes, "minecraft:golden_carrot"));
        // chain and soul_lantern were not in the input, so they are added.
        assertEquals("{\"type\":\"minecraft:crafting_shaped\",\"pattern\":[\"I\",\"I\",\"I\"],\"key\":{\"I\":{\"item\":\"minecraft:iron_ingot\"}},\"result\":{\"id\":\"minecraft:chain\",\"count\":4}}",
                recipe(recipes, "minecraft:chain"));
        assertEquals("{\"type\":\"minecraft:crafting_shaped\",\"pattern\":[\"C\",\"T\",\"I\"],\"key\":{\"C\":{\"item\":\"minecraft:chain\"},\"T\":{\"item\":\"minecraft:soul_torch\"},\"I\":{\"item\":\"minecraft:iron_ingot\"}},\"result\":{\"id\":\"minecraft:soul_lantern\",\"count\":1}}",
                recipe(recipes, "minecraft:soul_lantern"));
        // Only the presence of this added recipe is checked, not its content.
        assertNotNull(recipe(recipes, "minecraft:lantern"));
        for (String type : new String[] {"smelt", "smoke", "campfire"}) {
            // One rotten flesh recipe is added for each cooking type, and each is checked by a
            // substring of its ingredient and result.
            assertTrue(recipe(recipes, "welvirel:" + type + "_rotten_flesh").contains("\"ingredient\":{\"item\":\"minecraft:rotten_flesh\"},\"result\":{\"id\":\"minecraft:cooked_beef\""));
        }
    }

    @Test
    void flagsThatAreOffLeaveRecipesAlone() throws Exception {
        Flags.setAll(false);
        Map<class_2960, JsonElement> recipes = reload();
        assertEquals(TORCH, recipe(recipes, "minecraft:torch"));
        assertEquals(COOKED_CHICKEN, recipe(recipes, "minecraft:cooked_chicken"));
        assertEquals(NUGGETS, recipe(recipes, "minecraft:iron_nugget"));
        // The five input ids and no added ones remain; the empty golden carrot object counts as
        // one of them.
        assertEquals(5, recipes.size());
    }
}
