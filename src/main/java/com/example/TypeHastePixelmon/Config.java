/*
 * Declares the server config: one section per type-to-effect rule, each with six values (whether
 * it is on, the trigger types, the effect ID, its level, its length in ticks and a chat message).
 * Each define call writes one section into a shared builder and adds the matching handles to
 * TYPE_EFFECTS, so the list follows the order of the calls. The static block must make every
 * define call before BUILDER.build(). Rules can overlap: WATER triggers two entries, and
 * resistance is given by both dragon and poison.
 */
package com.example.TypeHastePixelmon;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    /**
     * Shared by every define call. It is only useful until build() runs, because values added
     * after that are not part of SPEC.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Holds one entry per define call, in the order of the calls. Several entries can name the
     * same type or the same effect, and each is kept as its own entry.
     */
    public static final List<EffectEntry> TYPE_EFFECTS = new ArrayList<>();
    /**
     * Set only at the end of the static block, after every section has been defined.
     */
    public static final ModConfigSpec SPEC;

    static {
        // Every default duration is 1800 ticks, which is 1800 / 20 = 90 seconds. Amplifier 1 means
        // level II, as the messages say.
        define("miningTypes",
                true, "STEEL,ROCK,GROUND",
                "minecraft:haste", 1, 1800,
                "Haste II for catching a Mining-type!");

        define("fighting",
                true, "FIGHTING",
                "minecraft:strength", 1, 1800,
                "Strength II for catching a Fighting-type!");

        define("fire",
                true, "FIRE",
                "minecraft:fire_resistance", 0, 1800,
                "Fire Resistance for catching a Fire-type!");

        define("dragon",
                true, "DRAGON",
                "minecraft:resistance", 0, 1800,
                "Resistance I for catching a Dragon-type!");

        define("flyingPsychic",
                true, "FLYING,PSYCHIC",
                "minecraft:jump_boost", 1, 1800,
                "Jump Boost II for catching a Flying/Psychic-type!");

        define("waterBreathing",
                true, "WATER",
                "minecraft:water_breathing", 0, 1800,
                "Water Breathing for catching a Water-type!");

        define("waterGrace",
                true, "WATER",
                "minecraft:dolphins_grace", 0, 1800,
                "Dolphin's Grace for catching a Water-type!");

        define("ghost",
                true, "GHOST",
                "minecraft:night_vision", 0, 1800,
                "Night Vision for catching a Ghost-type!");

        define("electric",
                true, "ELECTRIC",
                "minecraft:speed", 1, 1800,
                "Speed II for catching an Electric-type!");

        define("grassBug",
                true, "GRASS,BUG",
                "minecraft:saturation", 0, 1800,
                "Saturation for catching a Grass/Bug-type!");

        define("fairy",
                true, "FAIRY",
                "minecraft:regeneration", 0, 1800,
                "Regeneration I for catching a Fairy-type!");

        define("poison",
                true, "POISON",
                "minecraft:resistance", 0, 1800,
                "Resistance I for catching a Poison-type!");

        define("dark",
                true, "DARK",
                "minecraft:invisibility", 0, 1800,
                "Invisibility for catching a Dark-type!");

        // Must stay after the last define. Any section defined later would get a TYPE_EFFECTS
        // entry but would not be in the built spec.
        SPEC = BUILDER.build();
    }

    /**
     * Wraps six values in a push/pop pair named after the category. Because of that, keys such as
     * "enabled" repeat safely in each section, giving for example miningTypes.enabled and
     * fighting.enabled. The category names must be unique so that sections don't merge.
     */
    private static void define(String category, boolean defaultEnabled, String defaultTypes,
                                String defaultEffectId, int defaultAmplifier, int defaultDuration,
                                String defaultMessage) {
        BUILDER.push(category);
        ModConfigSpec.BooleanValue enabled = BUILDER
                .comment("Whether this effect is active at all")
                .define("enabled", defaultEnabled);
        ModConfigSpec.ConfigValue<String> types = BUILDER
                .comment("Comma-separated Pokemon types that trigger this effect (e.g. STEEL,ROCK,GROUND)")
                .define("types", defaultTypes);
        ModConfigSpec.ConfigValue<String> effectId = BUILDER
                .comment("The status effect to apply (e.g. minecraft:haste)")
                .define("effectId", defaultEffectId);
        ModConfigSpec.IntValue amplifier = BUILDER
                .comment("Effect level, 0-based (0 = level I, 1 = level II, etc.)")
                .defineInRange("amplifier", defaultAmplifier, 0, 255);
        ModConfigSpec.IntValue duration = BUILDER
                .comment("How long the effect lasts, in game ticks (20 ticks = 1 second)")
                .defineInRange("durationTicks", defaultDuration, 1, Integer.MAX_VALUE);
        ModConfigSpec.ConfigValue<String> message = BUILDER
                .comment("Chat message shown to the player when this effect is granted")
                .define("message", defaultMessage);
        // Must match the push above. Without it, each later category would nest inside this one.
        BUILDER.pop();
        // Stores the value handles, not their current values, so reading them later gives what was
        // loaded from the config file rather than these defaults.
        TYPE_EFFECTS.add(new EffectEntry(enabled, types, effectId, amplifier, duration, message));
    }

    /**
     * Groups the six handles of one section so that a rule can be read as one unit.
     */
    public record EffectEntry(
            ModConfigSpec.BooleanValue enabled,
            ModConfigSpec.ConfigValue<String> types,
            ModConfigSpec.ConfigValue<String> effectId,
            ModConfigSpec.IntValue amplifier,
            ModConfigSpec.IntValue duration,
            ModConfigSpec.ConfigValue<String> message
    ) {}
}
