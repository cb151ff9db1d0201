package client.main.chat;

/**
 * The chat styles of module messages.
 */
public class ModuleChatStyles {
    public enum ToggleStyle {
        enabled("§a+ "),
        disabled("§c- ");

        public final String prefix;

        ToggleStyle(String prefix) {
            this.prefix = prefix;
        }
    }
}
