// Stand-in for Minecraft's window: a real GLFW window, with nothing drawn in it.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public class Window {
    private final long handle;

    public Window() {
        GLFW.glfwInit();
        // No OpenGL context here, unlike Minecraft's window, which creates one.
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(854, 480, "NoChatMod", 0, 0);
    }

    public long m_85439_() {
        return handle;
    }
}
