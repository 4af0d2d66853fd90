package com.g2806.battlepass;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entrypoint: the mod's logger and battle pass manager.
 */
public final class Gbattlepass implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("gbattlepass");
    /**
     * Null until the server has started.
     */
    public static BattlePassManager BATTLE_PASS_MANAGER;

    @Override
    public void onInitialize() {
        // Every server start builds a new manager, which rereads rewards.json and replaces the old
        // one.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> BATTLE_PASS_MANAGER = new BattlePassManager(server));
    }
}
