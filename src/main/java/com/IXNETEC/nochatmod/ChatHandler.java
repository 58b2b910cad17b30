package com.IXNETEC.nochatmod;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.ChatVisiblity;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side handler that keeps the chat closed and emptied until the key sequence turns it on.
 * All state is static, so every instance shares it.
 */
public class ChatHandler {
    
    // ===== CONFIGURAÇÕES =====
    private static boolean chatEnabled = false; // Começa DESABILITADO
    
    // Sequência especial para ativar/desativar o chat:
    // Pressione: SHIFT + X + R + F7 (em sequência rápida)
    private static boolean shiftPressed = false;
    /**
     * Each flag holds that key's state from the previous processed tick, so a step advances only
     * on a fresh press and not while a key is held down.
     */
    private static boolean xPressed = false;
    private static boolean rPressed = false;
    private static boolean f7Pressed = false;
    /**
     * 0 waits for Shift, 1 for X, 2 for R, 3 for F7. Keys need not be held together, and pressing
     * a wrong key does not reset the step.
     */
    private static int activationStep = 0;
    private static long lastKeyPressTime = 0;
    
    /**
     * HIGHEST priority makes the cancel happen before lower-priority listeners, which then skip
     * the event unless they accept canceled ones.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onChatOpen(ScreenEvent.Opening event) {
        // Bloqueia qualquer tentativa de abrir o chat enquanto desativado
        if (event.getScreen() instanceof ChatScreen && !chatEnabled) {
            event.setCanceled(true);
        }
    }
    
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in both START and END phases; filtering on END runs this logic once
        // per tick.
        if (event.phase == TickEvent.Phase.END) {
            // Verifica sequência de teclas para ativar/desativar
            handleActivationSequence();
            
            // Reseta sequência se timeout
            resetSequenceIfTimeout();
            
            // Bloqueia chat se não estiver ativo
            if (!chatEnabled) {
                // Runs every tick while disabled, so any message that arrives is wiped on the next
                // tick.
                hideChatCompletely();
            }
        }
    }
    
    /**
     * Esconde completamente o chat e todas as mensagens
     */
    private void hideChatCompletely() {
        Minecraft mc = Minecraft.m_91087_();
        
        if (mc.f_91065_ != null && mc.f_91065_.m_93076_() != null) {
            try {
                ChatComponent chatComponent = mc.f_91065_.m_93076_();
                
                // 1. Limpa as mensagens do chat
                chatComponent.m_93795_(false);
                
                // 2. Limpa listas internas de mensagens
                clearInternalChatLists(chatComponent);
                
                // 3. Impede que novas mensagens sejam adicionadas
                preventNewMessages(chatComponent);
                
            } catch (Exception e) {
                // Silencia qualquer erro
            }
        }
    }
    
    /**
     * Limpa as listas internas de mensagens do chat
     */
    private void clearInternalChatLists(ChatComponent chatComponent) {
        // Both lists share one try. If the first field lookup or clear throws, the second list is
        // not cleared. getDeclaredField throws when ChatComponent declares no field of that name,
        // and the catch swallows it.
        try {
            // Acessa a lista de todas as mensagens
            Field allMessagesField = ChatComponent.class.getDeclaredField("allMessages");
            allMessagesField.setAccessible(true);
            List<?> allMessages = (List<?>) allMessagesField.get(chatComponent);
            allMessages.clear();
            
            // Acessa a lista de mensagens trimmed
            Field trimmedMessagesField = ChatComponent.class.getDeclaredField("trimmedMessages");
            trimmedMessagesField.setAccessible(true);
            List<?> trimmedMessages = (List<?>) trimmedMessagesField.get(chatComponent);
            trimmedMessages.clear();
            
        } catch (Exception e) {
            // Silencia qualquer erro
        }
    }
    
    /**
     * Impede que novas mensagens sejam adicionadas
     */
    private void preventNewMessages(ChatComponent chatComponent) {
        try {
            // Altera a visibilidade do chat para hidden
            Field visibleField = ChatComponent.class.getDeclaredField("chatVisibility");
            visibleField.setAccessible(true);
            visibleField.set(chatComponent, ChatVisiblity.HIDDEN);
            
        } catch (Exception e) {
            // Se não conseguir, silencia
        }
    }
    
    /**
     * Verifica a sequência especial de ativação: SHIFT + X + R + F7
     */
    private void handleActivationSequence() {
        Minecraft mc = Minecraft.m_91087_();
        
        // Só ativa se estiver no jogo (não em menus)
        if (mc.f_91080_ != null || mc.f_91073_ == null) {
            return;
        }
        
        // Verifica estado atual das teclas
        boolean currentShift = isKeyPressed(GLFW.GLFW_KEY_LEFT_SHIFT) || isKeyPressed(GLFW.GLFW_KEY_RIGHT_SHIFT);
        boolean currentX = isKeyPressed(GLFW.GLFW_KEY_X);
        boolean currentR = isKeyPressed(GLFW.GLFW_KEY_R);
        boolean currentF7 = isKeyPressed(GLFW.GLFW_KEY_F7);
        
        // Máquina de estados para a sequência
        switch (activationStep) {
            case 0: // Esperando SHIFT
                if (currentShift && !shiftPressed) {
                    activationStep = 1;
                    lastKeyPressTime = System.currentTimeMillis();
                    System.out.println("NoChatMod: Shift pressionado");
                }
                break;
                
            case 1: // Esperando X
                if (currentX && !xPressed) {
                    activationStep = 2;
                    lastKeyPressTime = System.currentTimeMillis();
                    System.out.println("NoChatMod: X pressionado");
                }
                break;
                
            case 2: // Esperando R
                if (currentR && !rPressed) {
                    activationStep = 3;
                    lastKeyPressTime = System.currentTimeMillis();
                    System.out.println("NoChatMod: R pressionado");
                }
                break;
                
            case 3: // Esperando F7
                if (currentF7 && !f7Pressed) {
                    // Sequência completa! Ativa/desativa o chat
                    chatEnabled = !chatEnabled;
                    activationStep = 0;
                    
                    // Feedback visual
                    if (chatEnabled) {
                        addTemporaryMessage("§a[NoChatMod] Chat ativado!");
                        System.out.println("NoChatMod: Chat ATIVADO");
                    } else {
                        addTemporaryMessage("§c[NoChatMod] Chat desativado!");
                        System.out.println("NoChatMod: Chat DESATIVADO");
                        // Limpa chat imediatamente ao desativar
                        hideChatCompletely();
                    }
                }
                break;
        }
        
        // Atualiza estados anteriores
        shiftPressed = currentShift;
        xPressed = currentX;
        rPressed = currentR;
        f7Pressed = currentF7;
    }
    
    /**
     * Adiciona mensagem temporária (só para feedback de ativação)
     */
    private void addTemporaryMessage(String message) {
        Minecraft mc = Minecraft.m_91087_();
        
        if (mc.f_91065_ != null && mc.f_91065_.m_93076_() != null && chatEnabled) {
            mc.f_91065_.m_93076_().m_93785_(Component.m_237113_(message));
        }
    }
    
    /**
     * Verifica se uma tecla específica está pressionada
     */
    private boolean isKeyPressed(int glfwKey) {
        Minecraft mc = Minecraft.m_91087_();
        
        if (mc.m_91268_() == null) return false;
        
        long window = mc.m_91268_().m_85439_();
        return GLFW.glfwGetKey(window, glfwKey) == GLFW.GLFW_PRESS;
    }
    
    /**
     * Reseta a sequência se passar muito tempo entre as teclas
     */
    private void resetSequenceIfTimeout() {
        // The window is 3000 ms after the last accepted step. For example, a step at 10000 ms
        // resets once the clock passes 13000 ms. lastKeyPressTime starts at 0, but at step 0
        // nothing is reset.
        if (System.currentTimeMillis() - lastKeyPressTime > 3000) {
            if (activationStep > 0) {
                activationStep = 0;
                System.out.println("NoChatMod: Sequência resetada por timeout");
            }
        }
    }
    
    // Método estático para outras classes verificarem o estado
    public static boolean isChatEnabled() {
        return chatEnabled;
    }
}
