/*
 * Keeps a persistent JSON list of players, stored by name and UUID string, in
 * config/ms_complete_scale.json under the run directory. init must run first to set the file and
 * load it. Each add, remove or clear rewrites the whole file from the in-memory list. Lookups
 * compare each stored UUID string with UUID.toString().
 */
package com.velvolin.scaleadjuster.pehkui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_3222;

public class ScaleDataManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Null until init runs, so load and save depend on init being called first.
     */
    private static File file;

    private static final List<PlayerEntry> completed = new ArrayList<>();

    public static void init(File runDir) {
        file = new File(runDir, "config/ms_complete_scale.json");
        try {
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();

            if (!file.exists()) {
                file.createNewFile();
                // Writes the empty list so the new file holds an empty JSON array before load
                // reads it.
                save();
            }

            load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load() {
        try (FileReader reader = new FileReader(file)) {
            Type type = new TypeToken<List<PlayerEntry>>() {}.getType();
            List<PlayerEntry> data = GSON.fromJson(reader, type);
            // Gson yields null for empty input; the list is replaced only when parsing produced a
            // list, and parse errors are swallowed, keeping the current contents.
            if (data != null) {
                completed.clear();
                completed.addAll(data);
            }
        } catch (Exception ignored) {}
    }

    public static void save() {
        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(completed, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasCompleted(UUID uuid) {
        return completed.stream().anyMatch(p -> p.uuid.equals(uuid.toString()));
    }

    public static void addPlayer(class_3222 player) {
        UUID uuid = player.method_5667();
        // Skips duplicates by UUID, so a repeat call neither adds nor saves.
        if (hasCompleted(uuid)) return;

        completed.add(new PlayerEntry(player.method_5477().getString(), uuid.toString()));
        save();
    }

    public static void removePlayer(UUID uuid) {
        completed.removeIf(p -> p.uuid.equals(uuid.toString()));
        // Removes every entry with that UUID and saves even when nothing matched.
        save();
    }

    public static void clearAll() {
        completed.clear();
        save();
    }

    public static int getCount() {
        return completed.size();
    }

    public static class PlayerEntry {
        public String name;
        public String uuid;

        public PlayerEntry(String name, String uuid) {
            this.name = name;
            this.uuid = uuid;
        }
    }
}
