/*
 * Common entry point that wires up the server side of the height feature: the packet receivers,
 * the per-tick scale clamp, the join hook that opens the height screen, and the /height command
 * branches. Scale data is loaded through ScaleDataManager.init on SERVER_STARTING, so it is in
 * place before players join and the join hook's hasCompleted check has records to read.
 */
package com.velvolin;

import com.velvolin.event.PlayerJoinEvent;
import com.velvolin.network.ModMessages;
import com.velvolin.network.ScaleLimiter;
import com.velvolin.scaleadjuster.command.HeightCommand;
import com.velvolin.scaleadjuster.command.ScaleAdjustCommand;
import com.velvolin.scaleadjuster.pehkui.ScaleDataManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MSUtility implements ModInitializer {
    public static final String MODID = "velvolin";
    public static final Logger LOGGER = LogManager.getLogger();

    @Override
    public void onInitialize() {
        ModMessages.register();
        LOGGER.info("Scale Adjuster Mod - Network registered!");

        ScaleLimiter.register();
        PlayerJoinEvent.register();

        // Both command classes add branches under the same literal "height", and Brigadier merges
        // them into one /height root.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            ScaleAdjustCommand.register(dispatcher);
            HeightCommand.register(dispatcher);
            LOGGER.info("Scale Adjuster Commands registered!");
        });

        ServerLifecycleEvents.SERVER_STARTING.register((server) -> {
            ScaleDataManager.init(server.method_3831());
            LOGGER.info("Scale data loaded!");
        });
    }
}
