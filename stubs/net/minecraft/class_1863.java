// Stand-in for Minecraft's RecipeManager (intermediary class_1863): a reload keeps the recipe JSON it is given, by
// id. Its HEAD is an injection point, run through the stand-in mixin runtime as the loaders' weaving would.
package net.minecraft;

import com.google.gson.JsonElement;

import host.MixinRuntime;

import java.util.HashMap;
import java.util.Map;

public class class_1863 {
    private Map<class_2960, JsonElement> recipes = new HashMap<>();

    @SuppressWarnings("unchecked")
    public void apply(Object map, class_3300 manager, class_3695 profiler) {
        if (MixinRuntime.inject("apply(Ljava/lang/Object;Lnet/minecraft/server/packs/resources/ResourceManager;Lnet/minecraft/util/profiling/ProfilerFiller;)V",
                "HEAD", map, manager, profiler).isCancelled()) return;
        recipes = new HashMap<>((Map<class_2960, JsonElement>) map);
    }

    public Map<class_2960, JsonElement> getRecipes() {
        return recipes;
    }
}
