// Stand-in for the game with Fabric Loader: runs the entrypoints, then reads the first named player's commands.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.*;

public final class Main {
    public static void main(String[] args) throws Exception {
        CommandDispatcher<FabricClientCommandSource> clientCommands = loadMods();
        MinecraftServer server = new MinecraftServer();
        for (String name : args) {
            server.method_3760().method_14571().add(new class_3222(new GameProfile(UUID.randomUUID(), name)));
        }
        class_310 client = class_310.method_1551();
        class_3222 player = args.length == 0 ? null : server.method_3760().method_14571().get(0);
        client.field_1724 = player;
        class_2165 output = player == null ? text -> System.out.println(text.getString()) : player;
        // Server commands run at permission level 4, replying to the first named player, else to
        // standard output.
        class_2168 source = new class_2168(output, null, null, null, 4, "", null, server, player);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String command = line.startsWith("/") ? line.substring(1) : line;
            try {
                // Any RuntimeException here, not only an unknown command, hands the line to the
                // server dispatcher.
                clientCommands.execute(command, new FabricClientCommandSource() { });
            } catch (RuntimeException e) {
                server.method_3734().method_44252(source, command);
            }
            class_437 before = client.field_1755;
            client.runTasks();
            if (client.field_1755 != before) {
                System.out.println("Screen: " + client.field_1755.method_25440().getString());
            }
        }
    }

    public static CommandDispatcher<FabricClientCommandSource> loadMods() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        // This dispatcher is filled only after every main and client entrypoint has run.
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        for (ClientCommandRegistrationCallback callback : ClientCommandRegistrationCallback.EVENT.listeners()) {
            callback.register(dispatcher, null);
        }
        return dispatcher;
    }
}
