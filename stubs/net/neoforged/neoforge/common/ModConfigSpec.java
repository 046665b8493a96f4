// Stand-in for NeoForge's ModConfigSpec, on night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.*;
import java.util.*;

public class ModConfigSpec {
    static { Config.setInsertionOrderPreserved(true); }
    final ConfigSpec spec = new ConfigSpec();
    final Map<List<String>, String> comments = new HashMap<>();
    private CommentedFileConfig config;

    public void load(Path file) throws Exception {
        Files.createDirectories(file.getParent());
        config = CommentedFileConfig.builder(file).sync().build();
        config.load();
        spec.correct(config);
        comments.forEach(config::setComment);
        config.save();
    }

    public static class Builder extends ModConfigSpec {
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public Builder comment(String text) { comment = text; return this; }
        public ModConfigSpec build() { return this; }
        public <T> ConfigValue<T> define(String name, T value) { return new ConfigValue<>(key(name, value)); }
        public BooleanValue define(String name, boolean value) { return new BooleanValue(key(name, value)); }
        public IntValue defineInRange(String name, int value, int min, int max) {
            IntValue handle = new IntValue(key(name, value));
            spec.defineInRange(handle.path, value, min, max);
            return handle;
        }

        private List<String> key(String name, Object value) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            spec.define(key, value);
            // The comment is never cleared, so it carries to later keys, whereas NeoForge resets
            // it after each define.
            comments.put(key, comment);
            return key;
        }
    }

    public class ConfigValue<T> {
        final List<String> path;

        ConfigValue(List<String> path) { this.path = path; }
        /**
         * Before load, config is null here, whereas NeoForge throws IllegalStateException.
         */
        public T get() { return config.get(path); }
    }

    public class BooleanValue extends ConfigValue<Boolean> { BooleanValue(List<String> path) { super(path); } }
    public class IntValue extends ConfigValue<Integer> { IntValue(List<String> path) { super(path); } }
}
