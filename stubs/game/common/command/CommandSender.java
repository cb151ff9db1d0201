// Stand-in for the game's command sender: whoever runs a command and gets its replies.
package game.common.command;

import game.common.util.TranslatedMessage;

public interface CommandSender {
    String getName();

    /** A reply to the sender; by default its other form, sendMessage of a text component. */
    default void addChatMessage(TranslatedMessage message) {
        sendMessage((app.core.text.TextComponent) message);
    }

    default void sendMessage(app.core.text.TextComponent message) {
    }

    /** The sender's operator level; a command runs when its required level is not above it. Each sender
     *  gives this or canUseCommand. */
    default int getPermissionLevel() {
        for (int level = 4; level > 0; level--) {
            if (canUseCommand(level, "")) {
                return level;
            }
        }
        return 0;
    }

    default boolean canUseCommand(int level, String name) {
        return level <= getPermissionLevel();
    }

    /** Whether the sender's commands are echoed to the operators. */
    default boolean getSendFeedback() {
        return true;
    }

    /** addChatMessage's other name. */
    default void sendMessage(TranslatedMessage message) {
        addChatMessage(message);
    }
}
