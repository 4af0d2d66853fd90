/*
 * A screen that sets only its title, from the translation key gbattlepass.screen.title.
 */
package com.g2806.battlepass.client.ui;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * The battle pass screen.
 */
public class BattlePassScreen extends class_437 {
    public BattlePassScreen() {
        super(class_2561.method_43471("gbattlepass.screen.title"));
    }
}
