/*
 * Maps each reward type to a handler and grants rewards, looked up by id, from a configuration map
 * passed to the constructor. The constructor installs handlers for ITEM, COMMAND and POKEMON.
 * COMMAND and POKEMON both run a configured command through executeCommandReward, using the server
 * captured when the handlers are registered. grantReward resolves the id to a config and the
 * config's type to a handler. It logs a warning instead of throwing when either step fails or when
 * the handler returns false.
 */
package com.g2806.battlepass.reward;

import com.g2806.battlepass.Gbattlepass;
import com.g2806.battlepass.config.RewardConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2165;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Registry responsible for processing reward grants.
 */
public class RewardRegistry {
    /**
     * Keyed by reward type; a type with no entry here is logged and skipped by grantReward.
     */
    private final Map<RewardConfig.RewardType, RewardHandler> handlers = new HashMap<>();
    /**
     * Stored as given, not copied, so later changes to the passed map are visible to findReward
     * and grantReward.
     */
    private final Map<String, RewardConfig> rewardConfigMap;

    public RewardRegistry(Map<String, RewardConfig> rewardConfigMap, MinecraftServer server) {
        this.rewardConfigMap = rewardConfigMap;
        registerDefaults(server);
    }

    private void registerDefaults(MinecraftServer server) {
        handlers.put(RewardConfig.RewardType.ITEM, (context, reward) -> {
            // Each failed step (missing id, unparsable id, no registry entry) returns false, which
            // grantReward logs as a failed grant.
            if (reward.itemId() == null) {
                return false;
            }
            class_2960 identifier = class_2960.method_12829(reward.itemId());
            if (identifier == null) {
                return false;
            }
            class_1792 item = class_7923.field_41178.method_10223(identifier);
            if (item == null) {
                return false;
            }
            // The count is clamped to at least 1: an itemCount of 0 or -3 gives one item, and 5
            // gives five.
            int count = Math.max(1, reward.itemCount());
            class_1799 stack = new class_1799(item, count);
            // The display name is read before the stack is handed to the player's inventory,
            // because the later calls receive this same stack object.
            class_2561 name = stack.method_7964();
            // If method_7394 on the inventory returns false, the same stack goes to method_7328
            // instead; the chat message is sent either way.
            if (!context.player().method_31548().method_7394(stack)) {
                context.player().method_7328(stack, false);
            }
            context.player().method_7353(class_2561.method_43469("gbattlepass.reward.item", name), false);
            return true;
        });

        handlers.put(RewardConfig.RewardType.COMMAND, (context, reward) -> executeCommandReward(server, context.player(), reward));

        handlers.put(RewardConfig.RewardType.POKEMON, (context, reward) -> {
            if (reward.command() == null || reward.command().isBlank()) {
                return false;
            }
            return executeCommandReward(server, context.player(), reward);
        });
    }

    private boolean executeCommandReward(MinecraftServer server, class_3222 player, RewardConfig reward) {
        if (reward.command() == null || reward.command().isBlank()) {
            return false;
        }
        // Every %player% is replaced with the profile name, so "give %player% diamond" for Steve
        // becomes "give Steve diamond".
        String command = reward.command().replace("%player%", player.method_7334().getName());
        // Run at the player's position with permission level 4
        class_2168 source = new class_2168(
            class_2165.field_17395,
            player.method_19538(),
            player.method_5802(),
            player.method_51469(),
            4,
            "pokeislesbattlepass",
            class_2561.method_43470("pokeislesbattlepass"),
            server,
            player
        );
        // Returns true once the command is dispatched without checking its outcome, so only a null
        // or blank command counts as a failure.
        server.method_3734().method_44252(source, command);
        return true;
    }

    public Optional<RewardConfig> findReward(String id) {
        // Returns an empty Optional for an unknown id rather than null.
        return Optional.ofNullable(rewardConfigMap.get(id));
    }

    public void grantReward(String rewardId, RewardContext context) {
        RewardConfig reward = rewardConfigMap.get(rewardId);
        if (reward == null) {
            Gbattlepass.LOGGER.warn("Unknown reward id {}", rewardId);
            return;
        }
        RewardHandler handler = handlers.get(reward.type());
        if (handler == null) {
            Gbattlepass.LOGGER.warn("No handler for reward type {}", reward.type());
            return;
        }
        if (!handler.grant(context, reward)) {
            Gbattlepass.LOGGER.warn("Failed to grant reward {} to {}", rewardId, context.player().method_5477().getString());
        }
    }
}
