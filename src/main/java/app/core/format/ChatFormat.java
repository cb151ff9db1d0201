package app.core.format;

/**
 * How a client message is shown in the chat.
 */
public class ChatFormat {
    public enum Level {
        ERROR("§c"),
        WARNING("§e");

        public final String color;

        Level(String color) {
            this.color = color;
        }
    }
}
