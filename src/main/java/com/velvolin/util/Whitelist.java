/*
 * Client-side name allow-list fetched over HTTP on a background thread. Each non-blank response
 * line, trimmed and lower-cased, becomes an allowed name. isAllowedClient lower-cases the local
 * player's profile name and checks it against the set under the same lock the fetch uses to swap
 * contents. isLoaded reports whether any fetch has succeeded.
 */
package com.velvolin.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class Whitelist {

    private static final Set<String> ALLOWED = new HashSet<>();
    private static boolean loaded = false;

    /**
     * Guards against overlapping fetches; a call made while one runs returns without fetching.
     */
    private static boolean reloading = false;

    // URL pro kontrolu
    private static final String WHITELIST_URL = System.getProperty("velvolin.whitelist.url", "www.whitelist-host.example");

    // Async načtení
    public static void loadAsync() {
        reloadAsync();
    }

    public static void reloadAsync() {
        if (reloading) return;
        reloading = true;

        new Thread(() -> {
            try {
                // Lines collect in a separate set so a failed download leaves the previous list
                // intact.
                Set<String> tempSet = new HashSet<>();

                // Cache-buster pro obejití cache
                String url = WHITELIST_URL + "?t=" + System.currentTimeMillis();

                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(new URL(url).openStream()))) {

                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (!line.isBlank()) {
                            tempSet.add(line.trim().toLowerCase());
                        }
                    }
                }

                // Thread-safe replace
                synchronized (ALLOWED) {
                    ALLOWED.clear();
                    ALLOWED.addAll(tempSet);
                    loaded = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Reset in finally so a failed fetch still allows later reloads.
                reloading = false;
            }
        }).start();
    }

    public static boolean isAllowedClient() {
        class_310 mc = class_310.method_1551();
        // Without a local player there is no name to check, so the result is false.
        if (mc.field_1724 == null) return false;

        synchronized (ALLOWED) {
            return ALLOWED.contains(mc.field_1724.method_7334().getName().toLowerCase());
        }
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
