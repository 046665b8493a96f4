// Stand-in for NeoForge's PermissionTypes.
package net.neoforged.neoforge.server.permission.nodes;

public class PermissionTypes {
    public static final Class<Boolean> BOOLEAN = Boolean.class;
}
