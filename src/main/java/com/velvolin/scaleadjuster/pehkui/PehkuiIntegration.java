/*
 * Reads and writes a player's base scale through the Pehkui scale API, logging any exception
 * instead of letting it propagate.
 */
package com.velvolin.scaleadjuster.pehkui;

import com.velvolin.MSUtility;

import net.minecraft.class_1657;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

public class PehkuiIntegration {

    public static void setPlayerScale(class_1657 player, float scale) {
        try {
            ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
            scaleData.setTargetScale(scale);
            // Flags the scale data for syncing so the new target is sent on; setting the target
            // alone does not mark it.
            scaleData.markForSync(true);
        } catch (Exception e) {
            MSUtility.LOGGER.error("Failed to set scale for player: " + e.getMessage(), e);
        }
    }

    /**
     * Vrátí aktuální scale hráče.
     */
    public static float getPlayerScale(class_1657 player) {
        try {
            ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
            return scaleData.getScale();
        } catch (Exception e) {
            // On failure this falls through to the default below instead of returning.
            MSUtility.LOGGER.error("Failed to get scale for player: " + e.getMessage(), e);
        }

        // fallback: výchozí scale při chybě
        return 1.0f;
    }
}
