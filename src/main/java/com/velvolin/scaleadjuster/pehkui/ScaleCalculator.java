/*
 * Maps a height in centimetres to a scale factor by testing upper bounds in ascending order, so
 * the first bound not exceeded decides.
 */
package com.velvolin.scaleadjuster.pehkui;

public class ScaleCalculator {

    public static float calculateScale(int heightCm) {
        if (heightCm <= 145) return 0.80f;
        if (heightCm <= 150) return 0.85f;
        if (heightCm <= 154) return 0.90f;
        if (heightCm <= 159) return 0.95f;
        // Example: 162 passes this check and hits the 164 bound, giving 1.015; anything above 184
        // gets 1.11.
        if (heightCm <= 160) return 1.00f;
        if (heightCm <= 164) return 1.015f;
        if (heightCm <= 170) return 1.03f;
        if (heightCm <= 174) return 1.045f;
        if (heightCm <= 179) return 1.06f;
        if (heightCm <= 184) return 1.08f;
        return 1.11f;
    }
}
