package client.main.util;

import app.core.util.misc.ChatSender;
import client.main.chat.ModuleChatStyles;

/**
 * Client messages in the local chat.
 */
public class ChatMessages {
    public static void send(String message, ModuleChatStyles.ToggleStyle style) {
        ChatSender.sendRaw(style.prefix + "§f" + message);
    }
}
