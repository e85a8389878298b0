// The example host: does a loader's part for this mod and no more, then prints the mod's config screen.
// Fabric: creates the entrypoints that fabric.mod.json names and calls the "main" ones, then opens the "modmenu"
// one's screen. NeoForge: finds the @Mod and @EventBusSubscriber classes of the mod that neoforge.mods.toml names,
// constructs the first with a real mod bus and registers the second on it, posts ModConfigEvent.Loading for each
// registered config, and on a client opens the screen of the registered IConfigScreenFactory.
// Start: mvn -q compile exec:java -Dexec.args=fabric (or neoforge)
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.ModConfigSpec;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class ExampleHost {
    public static void main(String[] args) throws Exception {
        String loader = args.length > 0 ? args[0] : "";
        if (loader.equals("fabric")) {
            print(startFabric());
        } else if (loader.equals("neoforge")) {
            ModContainer container = startNeoForge(BusBuilder.builder().build());
            if (FMLEnvironment.dist == Dist.CLIENT) {
                print(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null));
            }
        } else {
            System.err.println("usage: ExampleHost fabric|neoforge");
            System.exit(2);
        }
    }

    /** Fabric Loader's part; gives the screen of the first "modmenu" entrypoint. */
    public static class_437 startFabric() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(resource("fabric.mod.json").openStream(), StandardCharsets.UTF_8)) {
            entrypoints = new Gson().fromJson(reader, JsonObject.class).getAsJsonObject("entrypoints");
        }
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        ModMenuApi modMenu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0));
        return modMenu.getModConfigScreenFactory().create(null);
    }

    /** FML's part, on the given mod bus; gives the mod's container. */
    public static ModContainer startNeoForge(IEventBus modBus) throws Exception {
        URL toml = resource("META-INF/neoforge.mods.toml");
        String modId;
        try (InputStream in = toml.openStream()) {
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) throw new IOException("neoforge.mods.toml names no modId");
            modId = matcher.group(1);
        }
        // The mod's classes are the ones beside its metadata, as FML scans a mod file.
        Path root = Paths.get(toml.toURI()).getParent().getParent();
        List<Class<?>> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(file -> file.toString().endsWith(".class")).<Class<?>>map(file -> load(root, file)).toList();
        }
        ModContainer container = new ModContainer(modId);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                // Only a constructor taking exactly (IEventBus, ModContainer) is used here; FML
                // also accepts other parameter lists, such as one with Dist.
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && subscriber.bus() == EventBusSubscriber.Bus.MOD) {
                modBus.register(type);
            }
        }
        // Posted without reading any config file, so the values are those already in the spec; FML
        // loads the file before this event.
        for (ModConfig config : container.getConfigs()) modBus.post(new ModConfigEvent.Loading(config));
        return container;
    }

    private static void print(class_437 screen) {
        System.out.println(screen.getTitle().getString());
        if (screen instanceof ClothConfigScreen cloth) {
            for (ConfigCategory category : cloth.getCategories()) {
                System.out.println("  " + category.getName().getString());
                for (BooleanListEntry entry : category.getEntries()) {
                    System.out.println("    " + entry.getFieldName().getString() + ": " + entry.getValue());
                }
            }
        } else if (screen instanceof ConfigurationScreen configuration) {
            for (ModConfigSpec.BooleanValue value : configuration.getValues()) {
                System.out.println("  " + class_2561.method_43471(value.getTranslation()).getString() + ": " + value.get());
            }
        }
    }

    private static URL resource(String name) throws IOException {
        URL url = ExampleHost.class.getClassLoader().getResource(name);
        if (url == null) throw new IOException(name + " is not on the classpath");
        return url;
    }

    private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        String name = entrypoint.isJsonObject() ? entrypoint.getAsJsonObject().get("value").getAsString() : entrypoint.getAsString();
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }

    private static Class<?> load(Path root, Path file) {
        String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
        try {
            return Class.forName(name.substring(0, name.length() - ".class".length()), false, ExampleHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
