// Stand-in for Minecraft's Component (intermediary class_2561): a translatable text, read through the language
// files (assets/<namespace>/lang/en_us.json) on the classpath as the game reads them; a key none holds reads as is.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Always reads the en_us files, whatever language is selected, unlike Minecraft, which reads the
 * selected language's files.
 */
public record class_2561(String key) {
    private static Map<String, String> language;

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public String getString() {
        if (language == null) language = loadLanguage();
        return language.getOrDefault(key, key);
    }

    private static Map<String, String> loadLanguage() {
        Map<String, String> map = new HashMap<>();
        try {
            for (URL assets : Collections.list(class_2561.class.getClassLoader().getResources("assets"))) {
                File[] namespaces = new File(assets.toURI()).listFiles();
                for (File namespace : namespaces == null ? new File[0] : namespaces) {
                    File file = new File(namespace, "lang/en_us.json");
                    if (!file.isFile()) continue;
                    try (Reader reader = new FileReader(file)) {
                        new Gson().fromJson(reader, JsonObject.class).entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            e.printStackTrace();
        }
        return map;
    }
}
