// Stand-in for Minecraft's screen type, which all screens share.
package net.minecraft.client.gui.screens;

public class Screen {
}
