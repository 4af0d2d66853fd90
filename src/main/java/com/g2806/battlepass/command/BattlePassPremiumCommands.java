/*
 * Provides the /gbp premium add, remove and list server commands, which edit a plain text list of
 * premium players in the loader's config directory. Each handler first calls ensureFileExists,
 * which creates the directory and a commented template file when they are missing, and then reads
 * the whole file. Add and remove write the file and call sync so the battle pass manager can
 * refresh players. Names are matched case-insensitively after trimming, and lines starting with
 * "#" are comments that list skips and remove never deletes. Failures are reported as command
 * errors with return value 0, and success returns 1.
 */
package com.g2806.battlepass.command;

import com.g2806.battlepass.Gbattlepass;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * Server-side commands for managing the premium-players.txt file.
 */
public final class BattlePassPremiumCommands implements ModInitializer {
    /**
     * The add and remove nodes and getString all use this argument name, so it must stay the same
     * in each place.
     */
    private static final String PLAYER_ARG = "player";

    @Override
    public void onInitialize() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> register(dispatcher));
    }

    private static void register(CommandDispatcher<class_2168> dispatcher) {
        // The requires predicate calling method_9259(2) is on the root gbp literal, so it applies
        // to every premium subcommand beneath it.
        dispatcher.register(class_2170.method_9247("gbp")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("premium")
                        .then(class_2170.method_9247("add")
                                .then(class_2170.method_9244(PLAYER_ARG, StringArgumentType.word())
                                        .executes(BattlePassPremiumCommands::addPremium)))
                        .then(class_2170.method_9247("remove")
                                .then(class_2170.method_9244(PLAYER_ARG, StringArgumentType.word())
                                        .executes(BattlePassPremiumCommands::removePremium)))
                        .then(class_2170.method_9247("list")
                                .executes(BattlePassPremiumCommands::listPremium)))
        );
    }

    private static int addPremium(CommandContext<class_2168> context) {
        // The trimmed name keeps its typed case for storage and messages, and normalize is used
        // only for comparisons.
        String playerName = cleanPlayerName(StringArgumentType.getString(context, PLAYER_ARG));
        if (playerName.isEmpty()) {
            error(context, "Player name cannot be empty.");
            return 0;
        }

        try {
            ensureFileExists();
            List<String> lines = Files.readAllLines(resolveFile(), StandardCharsets.UTF_8);
            String normalized = normalize(playerName);
            for (String line : lines) {
                // The duplicate check ignores case: with "Steve" already listed, adding "steve"
                // reports existing access and writes nothing, though sync still runs.
                if (normalize(line).equals(normalized)) {
                    feedback(context, playerName + " already has premium battle pass access.");
                    sync(context);
                    return 1;
                }
            }

            // The separator is written before the name so the entry starts on its own line even
            // when the file has no trailing newline. For example, content ending in "Steve"
            // becomes "Steve" followed by "Alex" on the next line. Any blank lines this leaves are
            // skipped by list.
            Files.writeString(resolveFile(),
                    System.lineSeparator() + playerName,
                    StandardCharsets.UTF_8,
                    StandardOpenOption.APPEND);
            feedback(context, "Granted premium battle pass access to " + playerName + ".");
            sync(context);
            return 1;
        } catch (IOException e) {
            error(context, "Failed to update premium-players.txt: " + e.getMessage());
            return 0;
        }
    }

    private static int removePremium(CommandContext<class_2168> context) {
        String playerName = cleanPlayerName(StringArgumentType.getString(context, PLAYER_ARG));
        if (playerName.isEmpty()) {
            error(context, "Player name cannot be empty.");
            return 0;
        }

        try {
            ensureFileExists();
            Path file = resolveFile();
            List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
            String normalized = normalize(playerName);
            List<String> updated = new ArrayList<>();
            boolean removed = false;
            for (String line : lines) {
                // Comment lines are copied through before matching, so a commented-out name is
                // never removed.
                if (line.trim().startsWith("#")) {
                    updated.add(line);
                    continue;
                }
                // Every matching line is dropped, not only the first, so duplicates entered by
                // hand are all cleared.
                if (normalize(line).equals(normalized)) {
                    removed = true;
                    continue;
                }
                updated.add(line);
            }
            // The file is rewritten even when nothing matched, and blank lines are kept;
            // Files.write ends each line with the platform separator.
            Files.write(file, updated, StandardCharsets.UTF_8);
            if (removed) {
                feedback(context, "Removed premium battle pass access from " + playerName + ".");
            } else {
                feedback(context, playerName + " was not listed as a premium battle pass player.");
            }
            sync(context);
            return 1;
        } catch (IOException e) {
            error(context, "Failed to update premium-players.txt: " + e.getMessage());
            return 0;
        }
    }

    private static int listPremium(CommandContext<class_2168> context) {
        try {
            ensureFileExists();
            List<String> entries = new ArrayList<>();
            for (String line : Files.readAllLines(resolveFile(), StandardCharsets.UTF_8)) {
                String trimmed = line.trim();
                if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                    continue;
                }
                entries.add(trimmed);
            }
            if (entries.isEmpty()) {
                feedback(context, "No premium battle pass players are currently listed.");
            } else {
                // Example: the lines "# header", "", " Steve " and "Alex" give "Premium battle
                // pass players (2): Steve, Alex". List never calls sync.
                feedback(context, "Premium battle pass players (" + entries.size() + "): " + String.join(", ", entries));
            }
            return 1;
        } catch (IOException e) {
            error(context, "Failed to read premium-players.txt: " + e.getMessage());
            return 0;
        }
    }

    private static String cleanPlayerName(String raw) {
        // A null name becomes empty, so the callers' isEmpty check rejects it the same way as a
        // blank argument.
        return raw == null ? "" : raw.trim();
    }

    private static String normalize(String raw) {
        // Locale.ROOT keeps lowercasing independent of the server's default locale, for example
        // around the Turkish dotted and dotless i.
        return raw == null ? "" : raw.trim().toLowerCase(Locale.ROOT);
    }

    private static void feedback(CommandContext<class_2168> context, String message) {
        context.getSource().method_9226(() -> class_2561.method_43470(message), true);
    }

    private static void error(CommandContext<class_2168> context, String message) {
        context.getSource().method_9213(class_2561.method_43470(message));
    }

    private static void sync(CommandContext<class_2168> context) {
        try {
            // The null check covers calls made before the manager is assigned. Any Throwable from
            // syncing is swallowed, so the file change is still reported as a success.
            if (Gbattlepass.BATTLE_PASS_MANAGER != null) {
                Gbattlepass.BATTLE_PASS_MANAGER.syncAllPlayers(context.getSource().method_9211());
            }
        } catch (Throwable ignored) {
            // Sync is best-effort.
        }
    }

    /**
     * Creates only what is missing, so callers can run it before every read. The seeded file holds
     * only comment lines, so a fresh list reports no players.
     */
    private static void ensureFileExists() throws IOException {
        Path dir = resolveDir();
        Path file = resolveFile();
        if (!Files.exists(dir)) {
            Files.createDirectories(dir);
        }
        if (!Files.exists(file)) {
            Files.write(file, List.of(
                    "# One player name or UUID per line.",
                    "# Players listed here can claim premium battle pass rewards.",
                    "# Example:",
                    "# ExamplePlayer",
                    "# 123e4567-e89b-12d3-a456-426614174000"
            ), StandardCharsets.UTF_8);
        }
    }

    public static Path resolveDir() {
        // Resolved again on each call from the loader's config directory under a fixed folder
        // name.
        return FabricLoader.getInstance().getConfigDir().resolve("PokeIslesBattlePass");
    }

    public static Path resolveFile() {
        return resolveDir().resolve("premium-players.txt");
    }
}
