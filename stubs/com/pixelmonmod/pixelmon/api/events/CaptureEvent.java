// Stand-in for Pixelmon's CaptureEvent.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.api.pokemon.Element;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;

/**
 * Pokemon and Stats are minimal records nested here, unlike Pixelmon's own classes.
 */
public class CaptureEvent extends net.neoforged.bus.api.Event {
    public static class SuccessfulCapture extends CaptureEvent {
        private final ServerPlayer player;
        private final Pokemon pokemon;
        public SuccessfulCapture(ServerPlayer player, Pokemon pokemon) { this.player = player; this.pokemon = pokemon; }
        public ServerPlayer getPlayer() { return player; }
        public Pokemon getPokemon() { return pokemon; }
    }

    public record Pokemon(Stats getForm) {}
    public record Stats(List<Element> getTypes) {}
}
