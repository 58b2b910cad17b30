// Stand-in for Minecraft's client: the one instance, its HUD, screen, world and window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    private final Window window = new Window();

    public final Gui f_91065_ = new Gui();
    // Set by the host: the open screen (null while playing) and the loaded world
    public Screen f_91080_;
    public ClientLevel f_91073_;

    public static Minecraft m_91087_() {
        return instance;
    }

    public Window m_91268_() {
        return window;
    }
}
