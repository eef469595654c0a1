/*
 * Keeps the static @Entry fields of a config class in a JSON file. init creates the class, reads
 * config/<modid>.json when it exists, and copies each key that names an entry into its field
 * through Gson. It then writes every entry back and registers the instance under the modid for
 * getScreen. Screen.set and toString check each field's Condition against the current value of the
 * entry it names, compared as a string.
 */
package eu.midnightdust.lib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_437;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Replacement for MidnightLib's MidnightConfig, written from this mod's callers: keeps the static
 * {@link Entry} fields of a config class in config/&lt;modid&gt;.json under the game directory (the
 * working directory) and shows them on a text screen.
 */
public abstract class MidnightConfig {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Entry {
        boolean isSlider() default false;
        double min() default Integer.MIN_VALUE;
        double max() default Integer.MAX_VALUE;
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Comment {
        boolean centered() default false;
    }

    /** Shows an entry only while the entry named requiredOption has one of requiredValue; else hides it, or locks it. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Condition {
        String requiredOption();
        String[] requiredValue() default "true";
        boolean visibleButLocked() default false;
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Map<String, MidnightConfig> CONFIGS = new HashMap<>();
    private Path path;

    /** Registers configClass under modid, loads its file into the entries when there is one, and writes it back whole. */
    public static void init(String modid, Class<? extends MidnightConfig> configClass) {
        try {
            MidnightConfig config = configClass.getDeclaredConstructor().newInstance();
            config.path = Path.of("config", modid + ".json");
            if (Files.exists(config.path)) {
                JsonObject json = JsonParser.parseString(Files.readString(config.path)).getAsJsonObject();
                for (Field field : config.entries()) {
                    if (json.has(field.getName())) field.set(null, GSON.fromJson(json.get(field.getName()), field.getType()));
                }
            }
            config.write();
            CONFIGS.put(modid, config);
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("can't load the config of " + modid, e);
        }
    }

    public static class_437 getScreen(class_437 parent, String modid) {
        return new Screen(CONFIGS.get(modid));
    }

    public void writeChanges() {
        write();
    }

    private void write() {
        JsonObject json = new JsonObject();
        for (Field field : entries()) json.add(field.getName(), GSON.toJsonTree(value(field)));
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(json));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The static comments and entries, in declaration order. */
    private List<Field> fields() {
        return Arrays.stream(getClass().getDeclaredFields()).filter(field -> Modifier.isStatic(field.getModifiers())
                && (field.isAnnotationPresent(Entry.class) || field.isAnnotationPresent(Comment.class))).toList();
    }

    private List<Field> entries() {
        return fields().stream().filter(field -> field.isAnnotationPresent(Entry.class)).toList();
    }

    private Optional<Field> entry(String name) {
        return entries().stream().filter(entry -> entry.getName().equals(name)).findFirst();
    }

    private boolean conditionMet(Field field) {
        Condition condition = field.getAnnotation(Condition.class);
        if (condition == null) return true;
        return Arrays.asList(condition.requiredValue()).contains(String.valueOf(value(entry(condition.requiredOption()).orElseThrow())));
    }

    private static Object value(Field field) {
        try {
            return field.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The settings screen: nothing is rendered; toString gives its lines, set changes an entry, save writes them out. */
    public static class Screen extends class_437 {
        private final MidnightConfig config;

        private Screen(MidnightConfig config) {
            this.config = config;
        }

        /** Sets a shown, unlocked entry from text; refuses anything else with an IllegalArgumentException. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void set(String name, String text) {
            Field field = config.entry(name).filter(config::conditionMet).orElseThrow(() -> new IllegalArgumentException(name + " is not an entry that can be set now"));
            Entry entry = field.getAnnotation(Entry.class);
            Object value;
            if (field.getType() == int.class) {
                value = Integer.parseInt(text);
                if ((int) value < entry.min() || (int) value > entry.max()) throw new IllegalArgumentException(name + " is out of range");
            } else if (field.getType() == boolean.class) {
                if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException(name + " takes true or false");
                value = Boolean.valueOf(text);
            } else {
                value = Enum.valueOf((Class<Enum>) field.getType(), text);
            }
            try {
                field.set(null, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        public void save() {
            config.writeChanges();
        }

        @Override
        public String toString() {
            StringBuilder lines = new StringBuilder();
            for (Field field : config.fields()) {
                Entry entry = field.getAnnotation(Entry.class);
                boolean met = config.conditionMet(field);
                if (entry == null) {
                    lines.append("-- ").append(field.getName()).append(" --\n");
                } else if (met || field.getAnnotation(Condition.class).visibleButLocked()) {
                    lines.append(field.getName()).append(" = ").append(value(field));
                    if (entry.isSlider()) lines.append(" [").append((int) entry.min()).append("..").append((int) entry.max()).append(']');
                    lines.append(met ? "\n" : " (locked)\n");
                }
            }
            return lines.toString();
        }
    }
}
