// Stand-in for NeoForge's PermissionNode.
package net.neoforged.neoforge.server.permission.nodes;

import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

public record PermissionNode<T>(String modId, String nodeName, Class<T> type, PermissionResolver<T> defaultResolver) {
    public interface PermissionResolver<T> { T resolve(ServerPlayer player, UUID uuid, Object... context); }
}
