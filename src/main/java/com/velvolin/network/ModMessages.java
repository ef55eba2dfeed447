/*
 * Defines the three packet ids and the server-client exchange for choosing a height. The server
 * sends open_gui and records the player in AWAITING_HEIGHT; the client replies with set_scale
 * carrying an int height, then scale_done. Because the set_scale handler removes the player from
 * the set, each open_gui lets a height be applied at most once. scale_done records the player in
 * ScaleDataManager, so later joins skip the screen.
 */
package com.velvolin.network;

import com.velvolin.MSUtility;
import com.velvolin.client.screen.ScaleAdjusterScreen;
import com.velvolin.scaleadjuster.pehkui.PehkuiIntegration;
import com.velvolin.scaleadjuster.pehkui.ScaleCalculator;
import com.velvolin.scaleadjuster.pehkui.ScaleDataManager;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ModMessages {

    public static final class_2960 OPEN_GUI_PACKET = new class_2960(MSUtility.MODID, "open_gui");
    public static final class_2960 SET_SCALE_PACKET = new class_2960(MSUtility.MODID, "set_scale");
    public static final class_2960 SCALE_DONE_PACKET = new class_2960(MSUtility.MODID, "scale_done");

    // players shown the height screen who have not sent a height yet
    private static final Set<UUID> AWAITING_HEIGHT = new HashSet<>();

    // SERVER ที่ลงทะเบียนที่ Server
    public static void register() {
        // The buffer is read in the receiver, and the scale and chat work is handed to
        // server.execute so it runs on the server thread.
        ServerPlayNetworking.registerGlobalReceiver(
                SET_SCALE_PACKET,
                (server, player, handler, buf, responseSender) -> {
                    int height = buf.readInt();

                    server.execute(() -> {
                        // Out-of-range heights are dropped, and remove() both checks and consumes
                        // the pending entry, so a second set_scale, or one sent without an
                        // open_gui, changes nothing. Because of the short-circuit, a height of
                        // 1000 is ignored but leaves the player still awaiting.
                        if (height < 1 || height > 999 || !AWAITING_HEIGHT.remove(player.method_5667())) return;
                        float scale = ScaleCalculator.calculateScale(height);
                        PehkuiIntegration.setPlayerScale(player, scale);
                        player.method_7353(
                                class_2561.method_43470("§aHeight: " + height + " cm Successfully resized"),
                                true
                        );
                        // info code to server console in case debugging
                        MSUtility.LOGGER.info(
                                "Player {} set height to {} cm (scale: {}x)",
                                player.method_5477().getString(),
                                height,
                                scale
                        );
                    });
                }
        );

        ServerPlayNetworking.registerGlobalReceiver(
                SCALE_DONE_PACKET,
                (server, player, handler, buf, responseSender) -> {
                    // Records the player as completed; it is queued with execute, after any
                    // set_scale from the same client that was handled earlier.
                    server.execute(() -> ScaleDataManager.addPlayer(player));
                }
        );
    }

    // Client-side receivers
    @Environment(EnvType.CLIENT)
    public static void registerClientReceivers() {
        ClientPlayNetworking.registerGlobalReceiver(
                OPEN_GUI_PACKET,
                (client, handler, buf, responseSender) -> {
                    // Opening the screen is deferred to the client thread, and the empty payload
                    // is never read.
                    client.execute(() -> client.method_1507(new ScaleAdjusterScreen()));
                }
        );
    }

// ส่งข้อมูลไปที่ SERVER --> CLIENT

    public static void sendOpenGuiToPlayer(class_3222 player) {
        // The entry is added before the packet is sent, so the client's reply cannot be handled
        // ahead of it.
        AWAITING_HEIGHT.add(player.method_5667());
        ServerPlayNetworking.send(player, OPEN_GUI_PACKET, PacketByteBufs.empty());
    }

// ส่งข้อมูลไปที่ CLIENT --> SERVER

    @Environment(EnvType.CLIENT)
    public static void sendSetScale(int height) {
        // The payload is a single 4-byte int, matching buf.readInt in the server receiver.
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(height);
        ClientPlayNetworking.send(SET_SCALE_PACKET, buf);
    }

    @Environment(EnvType.CLIENT)
    public static void sendScaleDone() {
        ClientPlayNetworking.send(SCALE_DONE_PACKET, PacketByteBufs.empty());
    }
}
