// Stand-in for NeoForge's event bus.
package net.neoforged.neoforge.common;

public class NeoForge {
    public static net.neoforged.bus.api.IEventBus EVENT_BUS;
}
