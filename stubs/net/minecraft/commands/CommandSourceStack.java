// Stand-in for Minecraft's CommandSourceStack: the console or a player.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.PrintStream;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(int level, Map<String, ServerPlayer> players, PrintStream out) {
    public boolean hasPermission(int needed) { return level >= needed; }
    /**
     * allowLogging is ignored here, whereas Minecraft uses it to broadcast to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { out.println(message.get().getString()); }
    public ServerPlayer player(String name) throws CommandSyntaxException {
        if (!players.containsKey(name)) throw new CommandSyntaxException("No player was found");
        return players.get(name);
    }
}
