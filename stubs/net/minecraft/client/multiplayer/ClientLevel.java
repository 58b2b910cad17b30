// Stand-in for Minecraft's loaded world.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
