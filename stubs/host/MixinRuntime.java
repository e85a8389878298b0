// Stand-in for the Mixin runtime as the Fabric and NeoForge loaders apply it. Nothing is woven here: each stand-in
// target calls this class at its injection points, and it calls the handlers of the mixins that welvirel.mixins.json
// (read from the classpath) lists, matched by their @Inject or @ModifyVariable method string and @At value, with the
// real CallbackInfo and CallbackInfoReturnable. A handler is a mixin's own method, called by reflection; an instance
// handler runs on an instance of its mixin class (of a subclass made with Byte Buddy, when the mixin is abstract).
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.bytebuddy.ByteBuddy;

import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MixinRuntime {
    private static final String CONFIG = "welvirel.mixins.json";
    private static Map<String, List<Handler>> handlers;

    private record Handler(Method method, Object mixin, boolean cancellable) {
        Object call(Object... args) {
            try {
                return method.invoke(mixin, args);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException cause) throw cause;
                throw new IllegalStateException(e.getCause());
            }
        }
    }

    /** Runs the @Inject handlers at this point; the target stops when the returned callback is cancelled. */
    public static CallbackInfo inject(String method, String at, Object... args) {
        for (Handler handler : handlers(method, at)) {
            CallbackInfo ci = new CallbackInfo(method, handler.cancellable());
            handler.call(withCallback(handler, args, ci));
            if (ci.isCancelled()) return ci;
        }
        return new CallbackInfo(method, false);
    }

    /** Runs the @Inject handlers at a RETURN that returns value, and gives what the target returns. */
    public static <R> R injectReturn(String method, String at, R value, Object... args) {
        for (Handler handler : handlers(method, at)) {
            CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(method, handler.cancellable(), value);
            handler.call(withCallback(handler, args, cir));
            // Unlike the woven code, a handler that sets the return value does not stop the later
            // handlers here; they run on with that value.
            value = cir.getReturnValue();
        }
        return value;
    }

    /** Runs the @ModifyVariable handlers on an argument, and gives the value the target goes on with. */
    @SuppressWarnings("unchecked")
    public static <T> T modifyVariable(String method, String at, T value) {
        for (Handler handler : handlers(method, at)) value = (T) handler.call(value);
        return value;
    }

    /** A handler may take the target's arguments and the callback, or the callback alone. */
    private static Object[] withCallback(Handler handler, Object[] args, CallbackInfo ci) {
        if (handler.method().getParameterCount() == 1) return new Object[] {ci};
        Object[] all = new Object[args.length + 1];
        System.arraycopy(args, 0, all, 0, args.length);
        all[args.length] = ci;
        return all;
    }

    private static synchronized List<Handler> handlers(String method, String at) {
        if (handlers == null) handlers = load();
        return handlers.getOrDefault(method + "@" + at, List.of());
    }

    private static Map<String, List<Handler>> load() {
        Map<String, List<Handler>> found = new HashMap<>();
        try (Reader reader = new InputStreamReader(MixinRuntime.class.getClassLoader().getResourceAsStream(CONFIG))) {
            JsonObject config = new Gson().fromJson(reader, JsonObject.class);
            // Only the "mixins" list is read; the "client" and "server" lists that a Mixin config
            // may hold are not applied here.
            for (JsonElement name : config.getAsJsonArray("mixins")) {
                Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
                Object instance = null;
                for (Method method : mixin.getDeclaredMethods()) {
                    Inject inject = method.getAnnotation(Inject.class);
                    ModifyVariable modify = method.getAnnotation(ModifyVariable.class);
                    if (inject == null && modify == null) continue;
                    method.setAccessible(true);
                    if (instance == null && !Modifier.isStatic(method.getModifiers())) instance = instantiate(mixin);
                    Handler handler = new Handler(method, Modifier.isStatic(method.getModifiers()) ? null : instance, inject != null && inject.cancellable());
                    for (String target : inject != null ? inject.method() : modify.method()) {
                        for (At at : inject != null ? inject.at() : new At[] {modify.at()}) {
                            found.computeIfAbsent(target + "@" + at.value(), k -> new ArrayList<>()).add(handler);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot apply " + CONFIG, e);
        }
        return found;
    }

    private static Object instantiate(Class<?> mixin) throws ReflectiveOperationException {
        Class<?> type = Modifier.isAbstract(mixin.getModifiers())
                ? new ByteBuddy().subclass(mixin).make().load(mixin.getClassLoader()).getLoaded() : mixin;
        return type.getDeclaredConstructor().newInstance();
    }
}
