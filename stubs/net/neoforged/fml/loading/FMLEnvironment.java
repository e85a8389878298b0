// Stand-in for FML's FMLEnvironment: the side the game runs as, set by the loader; the example host runs a client.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
