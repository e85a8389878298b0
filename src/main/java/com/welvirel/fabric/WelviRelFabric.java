/*
 * Fabric entry point: on mod initialization it runs the shared WelviRelCommon.init setup.
 */
package com.welvirel.fabric;

import com.welvirel.WelviRelCommon;

import net.fabricmc.api.ModInitializer;

public class WelviRelFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        WelviRelCommon.init();
    }
}
