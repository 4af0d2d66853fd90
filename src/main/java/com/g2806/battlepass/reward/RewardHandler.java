package com.g2806.battlepass.reward;

import com.g2806.battlepass.config.RewardConfig;

/**
 * Grants one type of reward; false when it could not be granted.
 */
@FunctionalInterface
public interface RewardHandler {
    /**
     * Gets the reward's full config; the context holds only the receiving player.
     */
    boolean grant(RewardContext context, RewardConfig reward);
}
