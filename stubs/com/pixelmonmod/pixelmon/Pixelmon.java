// Stand-in for Pixelmon's event bus.
package com.pixelmonmod.pixelmon;

public class Pixelmon {
    public static net.neoforged.bus.api.IEventBus EVENT_BUS;
}
