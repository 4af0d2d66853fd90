// Replacement for Brigadier's CommandContext: the source and the parsed arguments.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, String> arguments) {
    public S getSource() {
        return source;
    }

    /**
     * A missing name gives null here; Brigadier throws.
     */
    public String getArgument(String name) {
        return arguments.get(name);
    }
}
