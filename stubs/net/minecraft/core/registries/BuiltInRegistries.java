// Stand-in for Minecraft's BuiltInRegistries: the vanilla effects.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class BuiltInRegistries {
    public static final Registry MOB_EFFECT = new Registry(List.of(("speed slowness haste mining_fatigue strength instant_health instant_damage"
            + " jump_boost nausea regeneration resistance fire_resistance water_breathing invisibility blindness night_vision hunger"
            + " weakness poison wither health_boost absorption saturation glowing levitation luck unluck slow_falling conduit_power"
            + " dolphins_grace bad_omen hero_of_the_village darkness trial_omen raid_omen wind_charged weaving oozing infested").split(" ")));

    public record Registry(List<String> paths) {
        /**
         * Yields the id itself, where Minecraft gives a registry Holder.
         */
        public Optional<ResourceLocation> getHolder(ResourceLocation id) { return Optional.of(id).filter(i -> paths.contains(i.id().replace("minecraft:", ""))); }
    }
}
