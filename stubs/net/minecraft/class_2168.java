// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final class_2165 output;
    private final int level;
    private final MinecraftServer server;

    public class_2168(class_2165 output, Object pos, Object rotation, Object world, int level, String name,
                      class_2561 displayName, MinecraftServer server, Object entity) {
        this.output = output;
        this.level = level;
        this.server = server;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /**
     * Ignores broadcastToOps, which in Minecraft also relays feedback to other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.method_43496(feedback.get());
    }

    public void method_9213(class_2561 message) {
        output.method_43496(message);
    }

    public MinecraftServer method_9211() {
        return server;
    }
}
