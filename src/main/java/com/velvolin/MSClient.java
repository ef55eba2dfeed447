/*
 * Client entry point that registers the receiver which opens the height screen, then calls
 * Whitelist.loadAsync.
 */
package com.velvolin;

import com.velvolin.network.ModMessages;
import com.velvolin.util.Whitelist;

import net.fabricmc.api.ClientModInitializer;

public class MSClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ModMessages.registerClientReceivers();
        Whitelist.loadAsync();
    }
}
