/*
 * Registers /height set <target> <height>, which lets sources at permission level 2 set a player's
 * scale directly from a height in centimetres. Brigadier rejects heights outside 1..999 before
 * execute runs. The command calls PehkuiIntegration directly, so it does not touch AWAITING_HEIGHT
 * or ScaleDataManager.
 */
package com.velvolin.scaleadjuster.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.velvolin.scaleadjuster.pehkui.PehkuiIntegration;
import com.velvolin.scaleadjuster.pehkui.ScaleCalculator;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class HeightCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("height")
                        .then(class_2170.method_9247("set")
                                .requires(source -> source.method_9259(2))    // OP 2
                                .then(class_2170.method_9244("target", class_2186.method_9305())
                                        .then(class_2170.method_9244("height", IntegerArgumentType.integer(1, 999))
                                                .executes(HeightCommand::execute)))
                        )
        );
    }

    /**
     * Uses the same ScaleCalculator as the screen and the set_scale handler, so a given height
     * gives the same scale either way.
     */
    private static int execute(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_3222 player = class_2186.method_9315(context, "target");
        int height = IntegerArgumentType.getInteger(context, "height");

        float scale = ScaleCalculator.calculateScale(height);
        PehkuiIntegration.setPlayerScale(player, scale);

        context.getSource().method_9226(() -> class_2561.method_43470(
                "Set " + player.method_5477().getString() + " Height: " + height + " cm"
        ), true);

        // Returns 1 as the command's success result for the single target.
        return 1;
    }
}
