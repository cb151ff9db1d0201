package app.core.chat;

import app.core.format.ChatFormat;
import app.core.util.misc.ChatSender;

/**
 * Shows a client message in the local chat, coloured by its level.
 */
public class ChatPrinter {
    public static void print(String message, ChatFormat.Level level) {
        ChatSender.sendRaw(level.color + message);
    }
}
