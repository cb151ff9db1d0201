// Stand-in for the game's command sender: whoever runs a command and gets its replies.
package game.common.command;

import game.common.util.TranslatedMessage;

public interface CommandSender {
    String getName();

    void addChatMessage(TranslatedMessage message);

    /** The sender's operator level; a command runs when its required level is not above it. */
    int getPermissionLevel();

    /** Whether the sender's commands are echoed to the operators. */
    default boolean getSendFeedback() {
        return true;
    }

    /** addChatMessage's other name. */
    default void sendMessage(TranslatedMessage message) {
        addChatMessage(message);
    }
}
