// Example host: does the part of Forge and Minecraft, so the mod runs as in the game.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.IXNETEC.nochatmod.NoChatMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.lwjgl.glfw.GLFW;

public class Client {
    public static void main(String[] args) throws InterruptedException {
        Minecraft mc = Minecraft.m_91087_();
        new NoChatMod();
        mc.f_91073_ = new ClientLevel();
        ChatComponent chat = mc.f_91065_.m_93076_();
        long window = mc.m_91268_().m_85439_();

        // Each line of standard input is a chat message that arrives
        Queue<String> arrived = new ConcurrentLinkedQueue<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(arrived::add));
        reader.setDaemon(true);
        reader.start();

        boolean tWasDown = false;
        String shown = "";
        while (!GLFW.glfwWindowShouldClose(window)) {
            GLFW.glfwPollEvents();
            boolean tDown = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_T) == GLFW.GLFW_PRESS;
            if (tDown && !tWasDown && mc.f_91080_ == null) {
                ChatScreen screen = new ChatScreen();
                boolean canceled = MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(screen));
                mc.f_91080_ = canceled ? null : screen;
                System.out.println(canceled ? "Chat screen blocked" : "Chat screen opened");
            }
            tWasDown = tDown;
            if (GLFW.glfwGetKey(window, GLFW.GLFW_KEY_ESCAPE) == GLFW.GLFW_PRESS) {
                mc.f_91080_ = null;
            }
            for (String line; (line = arrived.poll()) != null; ) {
                chat.m_93785_(Component.m_237113_(line));
            }
            String now = "Chat " + chat.chatVisibility + ": " + chat.allMessages;
            if (!now.equals(shown)) {
                System.out.println(shown = now);
            }
            // Both phases are posted back to back, whereas Minecraft runs its client tick between
            // START and END.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            Thread.sleep(50);
        }
    }
}
