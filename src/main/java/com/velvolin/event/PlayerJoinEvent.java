/*
 * On each player join, sends the height screen to any player whose method_5667 id ScaleDataManager
 * has not marked as completed; sending it also puts them in the awaiting set.
 */
package com.velvolin.event;

import com.velvolin.network.ModMessages;
import com.velvolin.scaleadjuster.pehkui.ScaleDataManager;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public class PlayerJoinEvent {

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            net.minecraft.class_3222 player = handler.field_14140;

            if (!ScaleDataManager.hasCompleted(player.method_5667())) {
                ModMessages.sendOpenGuiToPlayer(player);
            }
        });
    }
}
