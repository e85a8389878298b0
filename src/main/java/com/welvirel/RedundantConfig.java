/*
 * Holds the mod's feature switches as public static booleans and mirrors them to a pretty-printed
 * JSON file. WelviRelCommon.init calls load once at startup; when the file is absent, load calls
 * save to write the current defaults. The Mod Menu screen writes the fields and then calls save,
 * and other code reads the fields directly. So the fields, not the file, are the live state, and
 * the file only changes a field when load runs.
 */
package com.welvirel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class RedundantConfig {
    /**
     * Read on every block click by WelviRelCommon. Together with replaceBoneMealWithBone, it also
     * decides at init whether the click listener is registered at all.
     */
    public static boolean enableCropPlanting = true;
    /**
     * Each thread gets its own value, starting false. It is not in the JSON file or the config
     * screen, so load and save never touch it.
     */
    public static final ThreadLocal<Boolean> IS_BUILDING_CREATIVE_TABS = ThreadLocal.withInitial(() -> false);

    public static boolean removeSeedDrops = true;
    public static boolean replaceCharcoalWithCoal = true;

    public static boolean replaceRabbitHideWithLeather = true;
    public static boolean replaceGlowInkWithGlowstone = true;
    public static boolean replaceInkSacWithBlackDye = true;
    public static boolean flowersDropDyeWithoutHoe = true;

    public static boolean updateGoldRecipes = true;

    public static boolean replaceBoneMealWithBone = true;
    public static boolean ancientDebrisDropsScrap = true;

    public static boolean replaceIronNuggetWithIngot = true;
    public static boolean replaceGoldNuggetWithIngot = true;
    public static boolean updateChainAndLanternRecipes = true;
    public static boolean removeChainmailArmor = true;
    public static boolean simplifyDirtDrops = true;
    public static boolean completelyRemoveWelviRel = true;

    public static boolean consolidateMeat = true;
    public static boolean consolidateFish = true;

    public static boolean removePoisonousPotatoes = true;

    /**
     * Pretty printing puts each key of the flat object on its own line in the written file.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * A relative path, resolved against the process working directory; save creates its parent
     * config folder when needed.
     */
    private static final File CONFIG_FILE = new File("config/welvirel.json");

    /**
     * Reads config/welvirel.json relative to the working directory; keys absent from the
     * file keep their current value, so an older file missing newer keys still loads.
     */
    public static void load() {
        // An existing file is only read here, never rewritten, so keys missing from it reach the
        // disk only through a later save.
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // An empty file makes Gson return null, and malformed JSON or a non-boolean value
                // throws an unchecked exception; each is reported below like a failed read, and
                // the values not yet read from the file stay as they were.
                JsonObject json = GSON.fromJson(reader, JsonObject.class);
                // Without this check, json.has on a null result would throw a
                // NullPointerException; the explicit exception also names the file in its message.
                if (json == null) throw new IOException(CONFIG_FILE + " is empty");
                // For example, a file holding only {"consolidateFish": false} changes that one
                // field and leaves the other eighteen as they were.
                if (json.has("enableCropPlanting")) enableCropPlanting = json.get("enableCropPlanting").getAsBoolean();
                if (json.has("removeSeedDrops")) removeSeedDrops = json.get("removeSeedDrops").getAsBoolean();
                if (json.has("replaceCharcoalWithCoal")) replaceCharcoalWithCoal = json.get("replaceCharcoalWithCoal").getAsBoolean();
                if (json.has("replaceRabbitHideWithLeather")) replaceRabbitHideWithLeather = json.get("replaceRabbitHideWithLeather").getAsBoolean();
                if (json.has("replaceGlowInkWithGlowstone")) replaceGlowInkWithGlowstone = json.get("replaceGlowInkWithGlowstone").getAsBoolean();
                if (json.has("replaceInkSacWithBlackDye")) replaceInkSacWithBlackDye = json.get("replaceInkSacWithBlackDye").getAsBoolean();
                if (json.has("flowersDropDyeWithoutHoe")) flowersDropDyeWithoutHoe = json.get("flowersDropDyeWithoutHoe").getAsBoolean();
                if (json.has("updateGoldRecipes")) updateGoldRecipes = json.get("updateGoldRecipes").getAsBoolean();
                if (json.has("replaceBoneMealWithBone")) replaceBoneMealWithBone = json.get("replaceBoneMealWithBone").getAsBoolean();
                if (json.has("ancientDebrisDropsScrap")) ancientDebrisDropsScrap = json.get("ancientDebrisDropsScrap").getAsBoolean();
                if (json.has("replaceIronNuggetWithIngot")) replaceIronNuggetWithIngot = json.get("replaceIronNuggetWithIngot").getAsBoolean();
                if (json.has("replaceGoldNuggetWithIngot")) replaceGoldNuggetWithIngot = json.get("replaceGoldNuggetWithIngot").getAsBoolean();
                if (json.has("updateChainAndLanternRecipes")) updateChainAndLanternRecipes = json.get("updateChainAndLanternRecipes").getAsBoolean();
                if (json.has("removeChainmailArmor")) removeChainmailArmor = json.get("removeChainmailArmor").getAsBoolean();
                if (json.has("simplifyDirtDrops")) simplifyDirtDrops = json.get("simplifyDirtDrops").getAsBoolean();
                if (json.has("completelyRemoveWelviRel")) completelyRemoveWelviRel = json.get("completelyRemoveWelviRel").getAsBoolean();
                if (json.has("consolidateMeat")) consolidateMeat = json.get("consolidateMeat").getAsBoolean();
                if (json.has("consolidateFish")) consolidateFish = json.get("consolidateFish").getAsBoolean();
                if (json.has("removePoisonousPotatoes")) removePoisonousPotatoes = json.get("removePoisonousPotatoes").getAsBoolean();
            } catch (IOException | RuntimeException e) {
                // Failures are printed and swallowed, so startup goes on with whatever values are
                // set, and the unreadable file is left as it is.
                e.printStackTrace();
            }
        } else {
            // First run: writes the in-memory values, which are the initializers above unless
            // something changed them earlier, creating config/welvirel.json.
            save();
        }
    }

    /**
     * Writes every flag, so a save never drops a key from the file.
     */
    public static void save() {
        // A fresh object is built on each call, so the file ends up with exactly these nineteen
        // keys, and any other keys in an older file are not carried over.
        JsonObject json = new JsonObject();
        json.addProperty("enableCropPlanting", enableCropPlanting);
        json.addProperty("removeSeedDrops", removeSeedDrops);
        json.addProperty("replaceCharcoalWithCoal", replaceCharcoalWithCoal);
        json.addProperty("replaceRabbitHideWithLeather", replaceRabbitHideWithLeather);
        json.addProperty("replaceGlowInkWithGlowstone", replaceGlowInkWithGlowstone);
        json.addProperty("replaceInkSacWithBlackDye", replaceInkSacWithBlackDye);
        json.addProperty("flowersDropDyeWithoutHoe", flowersDropDyeWithoutHoe);
        json.addProperty("updateGoldRecipes", updateGoldRecipes);
        json.addProperty("replaceBoneMealWithBone", replaceBoneMealWithBone);
        json.addProperty("ancientDebrisDropsScrap", ancientDebrisDropsScrap);
        json.addProperty("replaceIronNuggetWithIngot", replaceIronNuggetWithIngot);
        json.addProperty("replaceGoldNuggetWithIngot", replaceGoldNuggetWithIngot);
        json.addProperty("updateChainAndLanternRecipes", updateChainAndLanternRecipes);
        json.addProperty("removeChainmailArmor", removeChainmailArmor);
        json.addProperty("simplifyDirtDrops", simplifyDirtDrops);
        json.addProperty("completelyRemoveWelviRel", completelyRemoveWelviRel);
        json.addProperty("consolidateMeat", consolidateMeat);
        json.addProperty("consolidateFish", consolidateFish);
        json.addProperty("removePoisonousPotatoes", removePoisonousPotatoes);

        // The result of mkdirs is ignored; if the folder cannot be made, the FileWriter below
        // fails and that error is printed.
        CONFIG_FILE.getParentFile().mkdirs();
        // FileWriter replaces the file's contents, and try-with-resources closes the writer even
        // when toJson throws.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(json, writer);
        } catch (IOException e) {
            // Errors are printed, not thrown, so callers such as the config screen's saving
            // runnable never see a failure.
            e.printStackTrace();
        }
    }
}
