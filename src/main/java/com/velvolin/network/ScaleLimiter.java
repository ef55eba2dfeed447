/*
 * At the end of every server tick, clamps each listed player's Pehkui BASE scale into MIN..MAX (0
 * to 20); for example, a scale of 25 is set back to 20.
 */
package com.velvolin.network;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

public class ScaleLimiter {
    private static final float MAX = 20.0f;
    private static final float MIN = 0.0f;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (var player : server.method_3760().method_14571()) {
                ScaleData base = ScaleTypes.BASE.getScaleData(player);
                float current = base.getScale();

                // Both checks compare the value read before clamping, so at most one of them
                // applies per player.
                if (current > MAX) base.setScale(MAX);
                if (current < MIN) base.setScale(MIN);
            }
        });
    }
}
