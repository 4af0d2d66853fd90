/*
 * Registers two client-side command names, "bp" and "battlepass", that run the same action of
 * opening the battle pass screen. Registration happens inside the client command registration
 * event. The executor defers the screen change through client.execute and checks field_1724 when
 * that task runs, not when the command is typed.
 */
package com.g2806.battlepass.client;

import com.g2806.battlepass.client.ui.BattlePassScreen;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;

/**
 * Client-side commands that open the battle pass screen locally.
 */
public final class BattlePassClientCommands implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Each name gets its own literal node with an identical executor, so neither name
        // redirects to the other.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            registerOpenCommand(dispatcher, "bp");
            registerOpenCommand(dispatcher, "battlepass");
        });
    }

    private static void registerOpenCommand(CommandDispatcher<FabricClientCommandSource> dispatcher, String commandName) {
        dispatcher.register(ClientCommandManager.literal(commandName)
                .executes(ctx -> {
                    class_310 client = class_310.method_1551();
                    // Open the screen on the client thread, only while in a world
                    client.execute(() -> {
                        if (client.field_1724 != null) {
                            client.method_1507(new BattlePassScreen());
                        }
                    });
                    // Returns 1 as soon as the task is queued, so the command counts as successful
                    // even if the screen is never opened.
                    return 1;
                }));
    }
}
