// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();

    private final String text;
    private final boolean translated;
    private final Object[] args;
    @Nullable
    private Integer color;

    private Component(String text, boolean translated, Object[] args) {
        this.text = text;
        this.translated = translated;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, false, new Object[0]);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, true, args);
    }

    public Component withColor(int rgb) {
        color = rgb;
        return this;
    }

    public void visit(PartConsumer consumer, @Nullable Integer inherited) {
        Integer own = color != null ? color : inherited;
        if (!translated) {
            consumer.accept(text, own);
            return;
        }
        // Only bare %s is replaced, in order; the game also handles %1$s and %%.
        String[] parts = format(text).split("%s", -1);
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].isEmpty()) {
                consumer.accept(parts[i], own);
            }
            if (i < parts.length - 1 && i < args.length) {
                Component arg = args[i] instanceof Component component ? component : literal(String.valueOf(args[i]));
                arg.visit(consumer, own);
            }
        }
    }

    private static String format(String key) {
        String[] segments = key.split("\\.");
        String namespace = segments.length > 1 ? segments[1] : "minecraft";
        // Reads en_us.json from the classpath assets of the key's second segment, cached per
        // namespace; the game instead uses its one loaded language.
        Map<?, ?> language = LANGUAGES.computeIfAbsent(namespace, Component::load);
        return language.get(key) instanceof String value ? value : key;
    }

    private static Map<?, ?> load(String namespace) {
        InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return Map.of();
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @FunctionalInterface
    public interface PartConsumer {
        void accept(String text, @Nullable Integer color);
    }
}
