// Stand-in for NeoForge's PermissionGatherEvent.
package net.neoforged.neoforge.server.permission.events;

import java.util.List;
import net.neoforged.neoforge.server.permission.PermissionAPI;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;

public class PermissionGatherEvent extends net.neoforged.bus.api.Event {
    public static class Nodes extends PermissionGatherEvent {
        /**
         * This stub adds nodes straight to the shared PermissionAPI.NODES, while NeoForge collects
         * them in the event.
         */
        public void addNodes(PermissionNode<?>... nodes) { PermissionAPI.NODES.addAll(List.of(nodes)); }
    }
}
