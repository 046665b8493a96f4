// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.Node;

public class Commands {
    public static Node<CommandSourceStack> literal(String name) { return new Node<>(name, false); }
    /**
     * Ignores type; Minecraft parses by it.
     */
    public static Node<CommandSourceStack> argument(String name, Object type) { return new Node<>(name, true); }
}
