/*
 * Adds operator-only subcommands under /height for managing who has chosen a height. gui sends the
 * height screen to a player and puts them back in the awaiting set, so their next set_scale is
 * honoured. clear removes one player's completed record, and clear allplayer calls
 * ScaleDataManager.clearAll; the join hook checks those records when a player joins.
 */
package com.velvolin.scaleadjuster.command;

import com.mojang.brigadier.CommandDispatcher;
import com.velvolin.network.ModMessages;
import com.velvolin.scaleadjuster.pehkui.ScaleDataManager;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ScaleAdjustCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("height")
                        .then(class_2170.method_9247("gui")
                                .requires(source -> source.method_9259(2))    // OP 2
                                .then(class_2170.method_9244("player", class_2186.method_9305())
                                        .executes(context -> {
                                            class_3222 target =
                                                    class_2186.method_9315(context, "player");

                                            // This works whether or not the player already
                                            // completed, and their next scale_done records them
                                            // again.
                                            ModMessages.sendOpenGuiToPlayer(target);

                                            context.getSource().method_9226(() ->
                                                            class_2561.method_43470("Gui Opened height screen for " + target.method_5477().getString()),
                                                    true);
                                            return 1;
                                        })))
                        .then(class_2170.method_9247("clear")
                                .requires(source -> source.method_9259(2))    // OP 2
                                .then(class_2170.method_9244("player", class_2186.method_9305())
                                        .executes(context -> {
                                            class_3222 target =
                                                    class_2186.method_9315(context, "player");

                                            // Only the stored record changes here; the player is
                                            // not sent the screen now, only on a later join or
                                            // through /height gui.
                                            ScaleDataManager.removePlayer(target.method_5667());

                                            context.getSource().method_9226(() ->
                                                            class_2561.method_43470("Reset height data for " + target.method_5477().getString()),
                                                    true);
                                            return 1;
                                        }))
                                .then(class_2170.method_9247("allplayer")
                                        .executes(context -> {

                                            // Leaves AWAITING_HEIGHT untouched, so screens already
                                            // open can still apply one height.
                                            ScaleDataManager.clearAll();

                                            context.getSource().method_9226(() ->
                                                            class_2561.method_43470("§cAll Height data has been Clear Now"),
                                                    true);
                                            return 1;
                                        })
                                )
                        )
        );
    }
}
