// Replacement for Brigadier's CommandDispatcher: walks the command tree word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", false);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        ArgumentBuilder<S> node = root;
        Map<String, String> arguments = new HashMap<>();
        for (String word : input.split(" ", -1)) {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children) {
                if (next == null && child.requirement.test(source) && (child.argument || child.name.equals(word))) {
                    next = child;
                }
            }
            node = next;
            if (node == null) {
                break;
            }
            if (node.argument) {
                arguments.put(node.name, word);
            }
        }
        if (node == null || node.command == null) {
            // Brigadier throws a checked CommandSyntaxException; this throws an unchecked
            // exception with the whole input.
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
