package com.g2806.battlepass.reward;

import net.minecraft.class_3222;

/**
 * The player a reward is granted to.
 */
public record RewardContext(class_3222 player) {
}
