/*
 * Client screen where a player types a height in centimetres, sees their own model previewed at
 * the matching scale, and confirms the value. The text field's filter accepts only empty text or
 * whole numbers from 1 to 999. Each frame, the render pass parses that text again to size the
 * preview through ScaleCalculator. Confirm sends the height and then the done packet, and closes
 * the screen.
 */
package com.velvolin.client.screen;

import com.velvolin.network.ModMessages;
import com.velvolin.scaleadjuster.pehkui.ScaleCalculator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_490;

@Environment(EnvType.CLIENT)
public class ScaleAdjusterScreen extends class_437 {

    private static final class_2960 INPUT_TEXTURE = new class_2960("mansion", "textures/gui/input.png");

    private static final int WIDTH = 220;
    private static final int HEIGHT = 160;

    private class_342 heightInput;
    private int leftPos, topPos;

    public ScaleAdjusterScreen() {
        super(class_2561.method_43470("Scale Screen"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Centres a WIDTH x HEIGHT panel in field_22789 x field_22790; with 480 and 270 that gives
        // leftPos 130 and topPos 55.
        this.leftPos = (this.field_22789 - WIDTH) / 2;
        this.topPos = (this.field_22790 - HEIGHT) / 2;

        // The same offsets are recomputed in method_25394 to draw the box background behind the
        // field, so change both places together.
        int boxInputX = leftPos + 150;
        int boxInputY = topPos + 50;

        this.heightInput = new class_342(this.field_22793, boxInputX, boxInputY, 61, 18, class_2561.method_43470("")); // x, y, w, h
        // The 3 matches the three digits of the filter's upper bound, 999.
        this.heightInput.method_1880(3);
        this.heightInput.method_1852("");
        // Empty text is allowed so the field can be cleared while typing; anything else must parse
        // to 1..999, so "0", "-5" or "abc" are refused. Empty text can still reach applyHeight,
        // where parseInt throws and the player sees the invalid-number message.
        this.heightInput.method_1890(input -> {
            if (input.isEmpty()) return true;
            try {
                int value = Integer.parseInt(input);
                return value >= 1 && value <= 999;
            } catch (NumberFormatException e) {
                return false;
            }
        });
        this.method_37063(heightInput);

        // The button sits 10 px right of and 25 px below the input box, and is 45x20.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Confirm"), btn -> applyHeight())
                .method_46434(boxInputX + 10, boxInputY + 25, 45, 20).method_46431());
    }

    private void applyHeight() {
        // The feedback messages go to the local player, so nothing is sent without a client and a
        // player.
        if (this.field_22787 == null || this.field_22787.field_1724 == null) return;

        try {
            String input = this.heightInput.method_1882();
            int height = Integer.parseInt(input);
            // The height goes out before the done packet; the server applies set_scale only while
            // the player is in its awaiting set, and scale_done then records the player as
            // completed.
            ModMessages.sendSetScale(height);
            ModMessages.sendScaleDone();
            this.field_22787.field_1724.method_7353(
                    class_2561.method_43470("§aSending height: " + height + " cm"),
                    true
            );
            this.method_25419();
        } catch (NumberFormatException e) {
            this.field_22787.field_1724.method_7353(
                    class_2561.method_43470("§cInvalid number!"),
                    true
            );
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);

        int boxInputX = leftPos + 150;
        int boxInputY = topPos + 50;
        context.method_25290(INPUT_TEXTURE, boxInputX, boxInputY, 0, 0, 61, 18, 61, 18); // bg box key

        // 53 is the preview size at scale 1, multiplied by the scale for the typed height; a scale
        // of 1.5 gives 79.5, truncated to 79. Empty or unparsable text keeps 53.
        int displayScale = 53;
        try {
            String val = this.heightInput.method_1882();
            if (!val.isEmpty()) {
                int height = Integer.parseInt(val);
                float scale = ScaleCalculator.calculateScale(height);
                displayScale = (int)(53f * scale);
            }
        } catch (NumberFormatException ignored) {}

        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            int entityX = leftPos + 85, entityY = topPos + 127;

            // The model is anchored at (leftPos+85, topPos+127), and the mouse offsets from
            // (leftPos+110, topPos+140) are passed as the two following arguments.
            class_490.method_2486(context, entityX, entityY, displayScale,
                    leftPos + 110 - mouseX,
                    topPos + 140 - mouseY,
                    this.field_22787.field_1724);
        }

        // The unit label is drawn 65 px right of the box, just past its 61 px width.
        context.method_51433(this.field_22793, "cm", boxInputX + 65, boxInputY + 5, 0xFFFFFF, false);

        context.method_27534(this.field_22793, class_2561.method_43470("§6@example_team scale height system"), 65, 10, 0x666666);
    }

    @Override
    public boolean method_25421() { return false; }

    @Override
    public boolean method_25422() { return false; }
}
