// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>("", false);

    public void register(Node<S> command) { root.then(command); }

    public int execute(String line, S source) throws CommandSyntaxException {
        var node = root;
        var arguments = new HashMap<String, String>();
        for (String word : line.trim().split(" +")) {
            // Argument nodes take any word unparsed and the first fitting child wins. Brigadier
            // instead parses arguments by type and prefers a matching literal.
            node = node.children.stream().filter(c -> (c.argument || c.name.equals(word)) && c.requirement.test(source)).findFirst().orElseGet(() -> new Node<>("", false));
            arguments.put(node.name, word);
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new Context<>(source, arguments));
    }

    public interface Command<S> { int run(Context<S> context) throws CommandSyntaxException; }

    public record Context<S>(S getSource, Map<String, String> arguments) {}

    public static class Node<S> {
        private final String name;
        private final boolean argument;
        private final List<Node<S>> children = new ArrayList<>();
        private Predicate<S> requirement = source -> true;
        private Command<S> command;

        public Node(String name, boolean argument) { this.name = name; this.argument = argument; }
        public Node<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
        public Node<S> then(Node<S> child) { children.add(child); return this; }
        public Node<S> executes(Command<S> command) { this.command = command; return this; }
    }
}
