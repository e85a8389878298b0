// Stand-in for Fabric Loader API's ModInitializer: the "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
