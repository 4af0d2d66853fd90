/*
 * Runs the mod on the stub game end to end: entrypoints from fabric.mod.json load once per class,
 * and each test gets a fresh temporary game folder, reward file and server, whose construction
 * builds the battle pass manager. Commands go through the server dispatcher with replies captured
 * in out, and player messages are read back from the stub player.
 */
package com.g2806.battlepass;

import static com.g2806.battlepass.command.BattlePassPremiumCommands.resolveFile;
import static org.junit.jupiter.api.Assertions.*;

import com.g2806.battlepass.client.ui.BattlePassScreen;
import com.g2806.battlepass.reward.RewardContext;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class BattlePassTest {
    /**
     * Static, since loading per test would register every entrypoint's listeners again.
     */
    static CommandDispatcher<FabricClientCommandSource> clientCommands;
    final List<String> out = new ArrayList<>();
    final class_3222 steve = player("Steve");
    MinecraftServer server;

    @BeforeAll
    static void loadMods() throws Exception {
        clientCommands = Main.loadMods();
    }

    @BeforeEach
    void startServer(@TempDir Path gameDir) throws Exception {
        // Set first so the files written below and the server built after them use this test's
        // folder.
        System.setProperty("fabric.gameDir", gameDir.toString());
        Files.createDirectories(resolveFile().getParent());
        // Gson parses the single quotes leniently; bad has no count and an item absent from the
        // stub registry.
        Files.writeString(resolveFile().resolveSibling("rewards.json"), "{'gems':{'type':'ITEM','itemId':'minecraft:diamond','itemCount':3},"
                + "'bad':{'type':'ITEM','itemId':'minecraft:nope'},'vip':{'type':'COMMAND','command':'gbp premium add %player%'}}");
        server = new MinecraftServer();
        server.method_3760().method_14571().add(steve);
    }

    static class_3222 player(String name) {
        return new class_3222(new GameProfile(UUID.randomUUID(), name));
    }

    void run(int level, String command) {
        // Only the permission level varies; feedback and errors both land in out as strings.
        server.method_3734().method_44252(new class_2168(text -> out.add(text.getString()), null, null, null, level, "", null, server, null), command);
    }

    void grant(String rewardId) {
        Gbattlepass.BATTLE_PASS_MANAGER.getRewardRegistry().grantReward(rewardId, new RewardContext(steve));
    }

    @Test
    void premiumAddRemoveAndList() {
        // A leading slash is accepted and names match ignoring case, while replies echo the name
        // as typed.
        for (String command : List.of("/gbp premium add Alex", "gbp premium add alex", "gbp premium add Zed", "gbp premium remove ALEX", "gbp premium list")) {
            run(2, command);
        }
        assertEquals(List.of("Granted premium battle pass access to Alex.", "alex already has premium battle pass access.",
                "Granted premium battle pass access to Zed.", "Removed premium battle pass access from ALEX.", "Premium battle pass players (1): Zed"), out);
    }

    @Test
    void premiumRefusedBelowLevelTwo() {
        run(1, "gbp premium list");
        assertEquals(List.of("Unknown or incomplete command: gbp premium list"), out);
    }

    @Test
    void headerWrittenAndCommentsKeptByRemove() throws Exception {
        run(2, "gbp premium list");
        List<String> header = Files.readAllLines(resolveFile());
        assertEquals("# One player name or UUID per line.", header.get(0));
        Files.writeString(resolveFile(), "#Zed\n", StandardOpenOption.APPEND);
        // The #Zed line appended after the header must survive removing #zed.
        run(2, "gbp premium remove #zed");
        assertEquals("#Zed", Files.readAllLines(resolveFile()).get(header.size()));
    }

    @Test
    void syncShowsPremiumByNameOrUuid() {
        class_3222 alex = player("Alex");
        server.method_3760().method_14571().add(alex);
        // Every add or remove messages each online player, so three commands give three messages
        // each: Steve matches by UUID throughout, Alex only while ALEX is listed.
        run(2, "gbp premium add " + steve.method_7334().getId());
        run(2, "gbp premium add ALEX");
        run(2, "gbp premium remove alex");
        String on = "gbattlepass.premium.active", off = "gbattlepass.premium.inactive";
        assertEquals(List.of(on, on, on), steve.messages);
        assertEquals(List.of(off, on, off), alex.messages);
    }

    @Test
    void itemRewardLandsInInventoryOrIsDroppedWhenFull() {
        grant("gems");
        // The stub inventory holds 36 stacks: the first grant takes one, the loop's next 35 fill
        // the rest and its last grant is dropped.
        assertEquals("[3 minecraft:diamond]", steve.method_31548().stacks.toString());
        assertEquals(List.of("gbattlepass.reward.item[minecraft:diamond]"), steve.messages);
        for (int i = 0; i < 36; i++) {
            grant("gems");
        }
        assertEquals(1, steve.dropped.size());
    }

    @Test
    void itemMissingFromRegistryGivesNothing() {
        grant("bad");
        assertTrue(steve.method_31548().stacks.isEmpty() && steve.dropped.isEmpty());
    }

    @Test
    void commandRewardRunsForThePlayerAtLevelFour() throws Exception {
        grant("vip");
        // Finding Steve in the list shows %player% was replaced and the command was allowed to
        // run.
        assertTrue(Files.readAllLines(resolveFile()).contains("Steve"));
    }

    @Test
    void bpOpensTheScreenOnlyInAWorld() {
        class_310 client = class_310.method_1551();
        clientCommands.execute("bp", null);
        client.runTasks();
        assertNull(client.field_1755);
        client.field_1724 = steve;
        clientCommands.execute("battlepass", null);
        client.runTasks();
        // The battlepass alias opens the screen once a player is set and queued tasks have run.
        assertInstanceOf(BattlePassScreen.class, client.field_1755);
    }
}
