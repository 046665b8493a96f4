// Stand-in for NeoForge's PermissionAPI: default resolvers of registered nodes.
package net.neoforged.neoforge.server.permission;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;

public class PermissionAPI {
    public static final Set<PermissionNode<?>> NODES = new HashSet<>();

    public static <T> T getPermission(ServerPlayer player, PermissionNode<T> node) {
        if (!NODES.contains(node)) throw new IllegalStateException("Unregistered " + node);
        // Always uses the default resolver, whereas NeoForge asks the active permission handler.
        return node.defaultResolver().resolve(player, player.getUUID());
    }
}
