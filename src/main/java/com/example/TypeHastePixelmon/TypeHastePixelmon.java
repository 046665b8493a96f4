/*
 * Mod entry point. It registers a TypeHasteHandler on Pixelmon's event bus, registers Config.SPEC
 * as a server config, and adds listeners for commands and permission nodes. A player counts as
 * granted if a flag stored in their persisted NBT is true or if the "use" permission node allows
 * them. The op-only /typehaste command sets or clears that flag through grant and revoke, and
 * status reports the combined result of isGranted.
 */
package com.example.TypeHastePixelmon;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;
import com.pixelmonmod.pixelmon.Pixelmon;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.server.permission.PermissionAPI;
import net.neoforged.neoforge.server.permission.events.PermissionGatherEvent;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;
import net.neoforged.neoforge.server.permission.nodes.PermissionTypes;

import org.slf4j.Logger;

@Mod(TypeHastePixelmon.MODID)
public class TypeHastePixelmon {
    /**
     * Also used as the namespace of the permission node.
     */
    public static final String MODID = "typehastemod";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Key inside the player's persisted compound, so the flag is saved with the player's data.
     */
    private static final String GRANTED_TAG_KEY = "TypeHasteGranted";

    // permission node "typehastemod.use", denied by default
    public static final PermissionNode<Boolean> USE_PERMISSION = new PermissionNode<>(
            MODID,
            "use",
            PermissionTypes.BOOLEAN,
            (player, uuid, context) -> false
    );

    /**
     * NeoForge calls this with the mod's event bus and container. Command and permission
     * registration use the game-wide NeoForge bus, not modEventBus.
     */
    public TypeHastePixelmon(IEventBus modEventBus, ModContainer modContainer) {
        Pixelmon.EVENT_BUS.register(new TypeHasteHandler());
        // As a SERVER config, its values come from the server side.
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.SPEC);
        NeoForge.EVENT_BUS.addListener(this::registerCommands);
        NeoForge.EVENT_BUS.addListener(this::registerPermissions);
    }

    /**
     * The stored flag is checked first. A missing key reads as false, and then the permission node
     * decides. Revoking only writes false to the flag, so a player the node allows still counts as
     * granted after a revoke.
     */
    public static boolean isGranted(ServerPlayer player) {
        // manually granted (persistent)
        if (player.getPersistentData().getCompound(ServerPlayer.PERSISTED_NBT_TAG).getBoolean(GRANTED_TAG_KEY)) return true;

        // permission node
        return PermissionAPI.getPermission(player, USE_PERMISSION);
    }

    private static void setGranted(ServerPlayer player, boolean granted) {
        // getCompound gives back a new, unattached empty compound when the tag is missing. The put
        // call below writes it back; without that step, a player's first grant would be lost.
        var persisted = player.getPersistentData().getCompound(ServerPlayer.PERSISTED_NBT_TAG);
        persisted.putBoolean(GRANTED_TAG_KEY, granted);
        player.getPersistentData().put(ServerPlayer.PERSISTED_NBT_TAG, persisted);
    }

    /**
     * Adds the node to the gather event so that PermissionAPI.getPermission can resolve
     * USE_PERMISSION.
     */
    private void registerPermissions(PermissionGatherEvent.Nodes event) {
        event.addNodes(USE_PERMISSION);
    }

    private void registerCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // hasPermission(2) limits the whole tree, including status, to operator level 2 or higher.
        // Each subcommand needs exactly one target player.
        dispatcher.register(Commands.literal("typehaste")
                .requires(source -> source.hasPermission(2)) // op required
                .then(Commands.literal("grant")
                        .then(Commands.argument("player", EntityArgument.player())
                                .executes(ctx -> setGrantedCommand(
                                        ctx.getSource(),
                                        EntityArgument.getPlayer(ctx, "player"),
                                        true)
                                )
                        )
                )
                .then(Commands.literal("revoke")
                        .then(Commands.argument("player", EntityArgument.player())
                                .executes(ctx -> setGrantedCommand(
                                        ctx.getSource(),
                                        EntityArgument.getPlayer(ctx, "player"),
                                        false)
                                )
                        )
                )
                .then(Commands.literal("status")
                        .then(Commands.argument("player", EntityArgument.player())
                                .executes(ctx -> showStatus(
                                        ctx.getSource(),
                                        EntityArgument.getPlayer(ctx, "player"))
                                )
                        )
                )
        );
    }

    /**
     * The second argument true to sendSuccess also shows the feedback to other operators. The
     * target is told directly in either case. The § sequences are Minecraft colour codes. The
     * command returns 1 to report one success.
     */
    private int setGrantedCommand(CommandSourceStack source, ServerPlayer target, boolean granted) throws CommandSyntaxException {
        setGranted(target, granted);
        String status = granted ? "§aGRANTED" : "§cREVOKED";
        source.sendSuccess(() -> Component.literal("TypeHaste for " + target.getName().getString() + ": " + status), true);
        target.sendSystemMessage(Component.literal(granted
                ? "§7[TypeHaste] §aYou now receive status effects when catching Pokémon!"
                : "§7[TypeHaste] §cYour TypeHaste effects have been revoked."));
        return 1;
    }

    /**
     * Goes through isGranted, so it reports GRANTED whether access comes from the flag or from the
     * permission node. The feedback is not shown to other operators.
     */
    private int showStatus(CommandSourceStack source, ServerPlayer target) {
        boolean granted = isGranted(target);
        source.sendSuccess(() -> Component.literal("TypeHaste for " + target.getName().getString() + ": "
                + (granted ? "§aGRANTED" : "§cNOT GRANTED")), false);
        return 1;
    }

}
