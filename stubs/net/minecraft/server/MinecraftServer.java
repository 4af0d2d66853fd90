// Stand-in for Minecraft's MinecraftServer: fires SERVER_STARTED when made.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2170;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_2170 commandManager = new class_2170();
    private final class_3324 playerManager = new class_3324();

    /**
     * Minecraft fires this after startup, not during construction.
     */
    public MinecraftServer() {
        for (ServerLifecycleEvents.ServerStarted listener : ServerLifecycleEvents.SERVER_STARTED.listeners()) {
            listener.onServerStarted(this);
        }
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_3324 method_3760() {
        return playerManager;
    }
}
