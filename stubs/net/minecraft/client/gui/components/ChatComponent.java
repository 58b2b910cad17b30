// Stand-in for Minecraft's chat: its messages and visibility; nothing is drawn.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.ChatVisiblity;

public class ChatComponent {
    // Public for the host; ChatHandler uses reflection
    public final List<Component> allMessages = new ArrayList<>();
    public final List<Component> trimmedMessages = new ArrayList<>();
    public ChatVisiblity chatVisibility = ChatVisiblity.FULL;

    public void m_93785_(Component message) {
        allMessages.add(message);
        trimmedMessages.add(message);
    }

    /**
     * The flag is ignored here; Minecraft's also clears sent-message history when it is true.
     */
    public void m_93795_(boolean clearSentMessages) {
        allMessages.clear();
        trimmedMessages.clear();
    }
}
