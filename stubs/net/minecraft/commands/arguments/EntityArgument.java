// Stand-in for Minecraft's EntityArgument: one online player.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.CommandDispatcher.Context;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {
    public static EntityArgument player() { return new EntityArgument(); }
    public static ServerPlayer getPlayer(Context<CommandSourceStack> context, String name) throws CommandSyntaxException {
        // Exact names only; Minecraft also accepts selectors like @p.
        return context.getSource().player(context.arguments().get(name));
    }
}
