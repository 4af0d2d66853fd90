/*
 * Builds a RewardRegistry once, at construction, from rewards.json in resolveDir(), and a missing
 * or malformed file gives no rewards. The premium list is read again from disk on each sync and
 * none of it is cached, so edits to it show at the next sync.
 */
package com.g2806.battlepass;

import com.g2806.battlepass.command.BattlePassPremiumCommands;
import com.g2806.battlepass.config.RewardConfig;
import com.g2806.battlepass.reward.RewardRegistry;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Holds the rewards read from rewards.json and shows players their premium status.
 */
public final class BattlePassManager {
    private final RewardRegistry rewardRegistry;

    public BattlePassManager(MinecraftServer server) {
        // Rewards are read only here, so changes to rewards.json need a new manager.
        this.rewardRegistry = new RewardRegistry(loadRewards(), server);
    }

    private static Map<String, RewardConfig> loadRewards() {
        Path file = BattlePassPremiumCommands.resolveDir().resolve("rewards.json");
        try (Reader reader = Files.newBufferedReader(file)) {
            Map<String, RewardConfig> rewards = new Gson().fromJson(reader, new TypeToken<Map<String, RewardConfig>>() { }.getType());
            // Gson gives null for an empty file, which becomes an empty map.
            return rewards == null ? Map.of() : rewards;
        } catch (IOException | JsonParseException e) {
            // The problem is logged as a warning and treated as no rewards, so a bad file does not
            // stop the manager being built.
            Gbattlepass.LOGGER.warn("No rewards loaded from {}: {}", file, e.toString());
            return Map.of();
        }
    }

    public RewardRegistry getRewardRegistry() {
        return rewardRegistry;
    }

    /**
     * Shows each online player whether premium-players.txt lists their name or UUID.
     */
    public void syncAllPlayers(MinecraftServer server) throws IOException {
        Set<String> premium = new HashSet<>();
        for (String line : Files.readAllLines(BattlePassPremiumCommands.resolveFile())) {
            // Each line is trimmed and lowercased, so names match ignoring case and an uppercase
            // UUID line still matches UUID.toString, which is lowercase.
            premium.add(line.trim().toLowerCase(Locale.ROOT));
        }
        for (class_3222 player : server.method_3760().method_14571()) {
            boolean active = premium.contains(player.method_7334().getName().toLowerCase(Locale.ROOT))
                    || premium.contains(player.method_7334().getId().toString());
            player.method_7353(class_2561.method_43471(active ? "gbattlepass.premium.active" : "gbattlepass.premium.inactive"), true);
        }
    }
}
