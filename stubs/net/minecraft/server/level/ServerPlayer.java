// Stand-in for Minecraft's ServerPlayer: chat and effects are printed.
package net.minecraft.server.level;

import java.io.PrintStream;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;

public record ServerPlayer(String name, CompoundTag getPersistentData, PrintStream out) {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    public Component getName() { return Component.literal(name); }
    /**
     * Derived from the name only in this stub.
     */
    public UUID getUUID() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public void sendSystemMessage(Component message) { out.println("[" + name + "] " + message.getString()); }
    /**
     * Only prints, whereas Minecraft applies the effect and returns whether it took.
     */
    public void addEffect(MobEffectInstance e) { out.println(name + " got effect " + e.effect().id() + " amplifier " + e.amplifier() + " for " + e.duration() + " ticks"); }

    public static class CompoundTag extends HashMap<String, Object> {
        public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }
        public void putBoolean(String key, boolean value) { put(key, value); }
        public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    }
}
