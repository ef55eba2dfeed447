// Example: plays the host's part for the mod (Fabric Loader, the Minecraft server and one client, in one process) on lines typed on standard input.
package com.velvolin.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.velvolin.scaleadjuster.pehkui.PehkuiIntegration;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * Plays loader, server and client at once: the constructor runs the entrypoints, start builds a
 * server and dispatcher, and line handles one input line, then ticks, renders the open screen and
 * prints what changed.
 */
public class Host {
    public final class_310 client = class_310.method_1551();
    public MinecraftServer server;
    public class_332 frame;
    private CommandDispatcher<class_2168> dispatcher;
    /**
     * The screen seen after the previous line, so a screen change is printed once, not on every
     * line.
     */
    private class_437 shownScreen;
    /**
     * The scale last printed per player; a player not in it counts as 1.0, so a player who stays
     * at 1.0 is never printed.
     */
    private final Map<class_3222, Float> shownScales = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Host host = new Host();
        host.start(new File(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) host.line(line);
    }

    // The loader's part: fabric.mod.json's "main" entrypoints are made and called, then its "client" ones.
    public Host() throws Exception {
        Configurator.setRootLevel(Level.INFO);
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // All main entrypoints are initialized before any client one, as the loader orders them.
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(entrypoint)).onInitialize();
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(entrypoint)).onInitializeClient();
    }

    /**
     * Each entrypoint string is a class name, and the class needs a public no-argument constructor
     * or this throws.
     */
    private static Object create(JsonElement entrypoint) throws Exception {
        return Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
    }

    // The server's start: its command dispatcher is built, then SERVER_STARTING fires.
    public void start(File runDir) {
        // Each start makes a new server and a new dispatcher, so commands are registered afresh
        // and none carry over from the previous server.
        server = new MinecraftServer(runDir);
        dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
    }

    public void line(String line) {
        try {
            // Input forms: join NAME; type TEXT into the screen's first text field; click its
            // first button; /COMMAND as the client's player at level 0; any other non-blank line
            // as the console at level 4.
            if (line.startsWith("join ")) join(line.substring(5).trim());
            else if (line.startsWith("type ")) for (char typed : line.substring(5).toCharArray()) widget(class_342.class).method_25400(typed, 0);
            else if (line.equals("click")) widget(class_4185.class).method_25306();
            else if (line.startsWith("/")) dispatcher.execute(line.substring(1), new class_2168(server, client.field_1724, 0));
            else if (!line.isBlank()) dispatcher.execute(line, new class_2168(server, null, 4));
        } catch (Exception e) {
            // A failing line, such as typing with no screen open, only prints its message; the
            // tick and render below still run.
            System.out.println("error: " + e.getMessage());
        }
        tick();
        frame = new class_332();
        if (client.field_1755 != null) client.field_1755.method_25394(frame, 0, 0, 0);
        if (client.field_1755 != shownScreen) System.out.println(client.field_1755 == null ? "client: screen closed" : "client: screen opened: " + client.field_1755.getClass().getSimpleName());
        shownScreen = client.field_1755;
        for (class_3222 player : server.method_3760().method_14571()) {
            // Example: a new player reading 1.0 prints nothing, since the default is 1.0; once
            // Bob's scale reads 1.03 it differs from the stored value and prints Bob scale: 1.03.
            float scale = PehkuiIntegration.getPlayerScale(player);
            if (scale != shownScales.getOrDefault(player, 1.0f)) System.out.println(player.method_7334().getName() + " scale: " + scale);
            shownScales.put(player, scale);
        }
    }

    public void tick() {
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
    }

    // A player joins (offline-mode UUID from the name), and this process's client plays as that player.
    private void join(String name) {
        List<class_3222> online = server.method_3760().method_14571();
        // A player already online with exactly this name is reused; otherwise a new one is made
        // and appended to the online list.
        class_3222 player = online.stream().filter(p -> p.method_7334().getName().equals(name)).findFirst().orElseGet(() -> {
            class_3222 joined = new class_3222(server, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
            online.add(joined);
            return joined;
        });
        // Closing first keeps the previous player's screen from lingering; a screen that a JOIN
        // listener then opens is reported by line as opened.
        client.method_1507(null);
        client.field_1724 = player;
        System.out.println(name + " joined the game");
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, server);
    }

    private <T> T widget(Class<T> type) {
        if (client.field_1755 == null) throw new IllegalStateException("no screen is open");
        // Takes the first child of the requested type, in the screen's child order; if there is
        // none, this throws NoSuchElementException.
        return client.field_1755.method_25396().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }
}
