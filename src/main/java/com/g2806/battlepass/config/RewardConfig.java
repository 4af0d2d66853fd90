package com.g2806.battlepass.config;

/**
 * One reward of rewards.json: an item and its count, or a command run for the player.
 */
public record RewardConfig(RewardType type, String itemId, int itemCount, String command) {
    /**
     * JSON "type" must match these names exactly; Gson reads unknown names as null.
     */
    public enum RewardType { ITEM, COMMAND, POKEMON }
}
