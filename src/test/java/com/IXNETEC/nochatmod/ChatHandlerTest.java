/*
 * Tests the mod through the stubbed client by posting screen-opening and client tick events on the
 * Forge bus and typing key presses into the GLFW window with java.awt.Robot. The mod, the single
 * Minecraft instance and ChatHandler's state carry over from one test to the next. For that
 * reason, each test that turns chat on ends with a toggle that turns it off again.
 */
package com.IXNETEC.nochatmod;

import static java.awt.event.KeyEvent.*;
import static net.minecraftforge.event.TickEvent.Phase.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.ChatVisiblity;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

// Plays the host: NoChatMod loaded as Forge does, real key presses in the GLFW window
class ChatHandlerTest {
    static final Minecraft mc = Minecraft.m_91087_();
    static final ChatComponent chat = mc.f_91065_.m_93076_();
    static Robot robot;

    @BeforeAll
    static void loadMod() throws Exception {
        new NoChatMod();
        mc.f_91073_ = new ClientLevel();
        robot = new Robot();
        // Pumping GLFW events for about half a second lets the new window settle before any key is
        // sent.
        robot.setAutoDelay(40);
        for (int i = 0; i < 10; i++) {
            robot.delay(50);
            GLFW.glfwPollEvents();
        }
    }

    /**
     * True when no listener cancelled the Opening event, that is, when the screen would be allowed
     * to open.
     */
    static boolean opens(Screen screen) {
        return !MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(screen));
    }

    static void tick(TickEvent.Phase phase) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    /**
     * Keys go one at a time, never held together. After each press and each release, the window is
     * polled so GLFW sees the change, and an END tick is posted so the handler can act on it.
     */
    static void press(int... keys) {
        for (int key : keys) {
            robot.keyPress(key);
            GLFW.glfwPollEvents();
            tick(END);
            robot.keyRelease(key);
            GLFW.glfwPollEvents();
            tick(END);
        }
    }

    static void toggle() {
        press(VK_SHIFT, VK_X, VK_R, VK_F7);
    }

    @Test
    void chatScreenIsBlockedWhileChatIsOff() {
        assertFalse(opens(new ChatScreen()));
        assertTrue(opens(new Screen()));
    }

    @Test
    void endTickEmptiesAndHidesChatWhileOff() {
        chat.m_93785_(Component.m_237113_("oi"));
        chat.chatVisibility = ChatVisiblity.FULL;
        // A START tick must leave the chat alone; only the END tick below empties both lists and
        // hides the chat.
        tick(START);
        assertEquals(1, chat.allMessages.size());
        assertEquals(ChatVisiblity.FULL, chat.chatVisibility);
        tick(END);
        assertEquals(List.of(), chat.allMessages);
        assertEquals(List.of(), chat.trimmedMessages);
        assertEquals(ChatVisiblity.HIDDEN, chat.chatVisibility);
    }

    @Test
    void sequenceTurnsChatOnAndOff() {
        toggle();
        assertTrue(ChatHandler.isChatEnabled());
        // Turning chat on leaves exactly one message in the log, the confirmation.
        assertEquals(List.of(Component.m_237113_("§a[NoChatMod] Chat ativado!")), chat.allMessages);
        assertTrue(opens(new ChatScreen()));
        chat.m_93785_(Component.m_237113_("oi"));
        // Two END ticks with chat on keep both messages, so the clearing happens only while chat
        // is off.
        tick(END);
        tick(END);
        assertEquals(2, chat.allMessages.size());
        toggle();
        assertFalse(ChatHandler.isChatEnabled());
        assertEquals(List.of(), chat.allMessages);
    }

    @Test
    void sequenceCountsOnlyInWorldWithNoScreen() {
        // An open screen, and then a missing world, each stop the sequence from toggling. With a
        // world and no screen it works again, and the last toggle restores the off state.
        mc.f_91080_ = new Screen();
        toggle();
        assertFalse(ChatHandler.isChatEnabled());
        mc.f_91080_ = null;
        mc.f_91073_ = null;
        toggle();
        assertFalse(ChatHandler.isChatEnabled());
        mc.f_91073_ = new ClientLevel();
        toggle();
        assertTrue(ChatHandler.isChatEnabled());
        toggle();
    }

    @Test
    void sequenceStartsOverAfterThreeSeconds() {
        press(VK_SHIFT, VK_X);
        // Waiting 3100 ms, longer than three seconds, with an END tick afterwards, drops the
        // Shift, X progress. R, F7 alone then complete nothing.
        robot.delay(3100);
        tick(END);
        press(VK_R, VK_F7);
        assertFalse(ChatHandler.isChatEnabled());
        toggle();
        assertTrue(ChatHandler.isChatEnabled());
        toggle();
    }
}
