/*
 * Applies potion effects to a player who has just caught a Pokémon, provided that player is
 * granted. For each configured entry, it checks whether the caught Pokémon shares any of the
 * entry's types. Each matching, enabled entry adds its effect and sends that entry's chat message.
 */
package com.example.TypeHastePixelmon;

import java.util.List;
import java.util.Optional;

import com.pixelmonmod.pixelmon.api.events.CaptureEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Element;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.bus.api.SubscribeEvent;

public class TypeHasteHandler {
    @SubscribeEvent
    public void onCapture(CaptureEvent.SuccessfulCapture event) {
        ServerPlayer player = event.getPlayer();
        // The grant check comes first, so a player who is not granted never reaches the config
        // lookups.
        if (!TypeHastePixelmon.isGranted(player)) return;
        List<Element> caught = event.getPokemon().getForm().getTypes();

        for (Config.EffectEntry entry : Config.TYPE_EFFECTS) {
            // Spaces are removed before splitting, so "FIRE, WATER" yields FIRE and WATER. Each
            // name must match an Element constant exactly, case included, because contains
            // compares it with type.name().
            List<String> types = List.of(entry.types().get().replace(" ", "").split(","));
            // A dual-type Pokémon that matches several entries receives every one of them, in
            // config order.
            if (!entry.enabled().get() || caught.stream().noneMatch(type -> types.contains(type.name()))) continue;

            String effectId = entry.effectId().get();
            // tryParse returns null for a malformed id, and ofNullable turns that into an empty
            // Optional. A malformed id and an unregistered one therefore both reach the warning
            // below instead of throwing.
            var effect = Optional.ofNullable(ResourceLocation.tryParse(effectId)).flatMap(BuiltInRegistries.MOB_EFFECT::getHolder);
            if (effect.isEmpty()) {
                TypeHastePixelmon.LOGGER.warn("Unknown effect id '{}' in the TypeHaste config, skipped", effectId);
                continue;
            }
            // Duration is in ticks, and amplifier 0 means level I.
            player.addEffect(new MobEffectInstance(effect.get(), entry.duration().get(), entry.amplifier().get()));
            player.sendSystemMessage(Component.literal("§7[TypeHaste] §a" + entry.message().get()));
        }
    }
}
