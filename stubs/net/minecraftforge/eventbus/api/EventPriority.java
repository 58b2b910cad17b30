// Stand-in for Forge's listener priorities.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    /**
     * Only HIGHEST here; Forge also has HIGH, NORMAL, LOW and LOWEST.
     */
    HIGHEST
}
