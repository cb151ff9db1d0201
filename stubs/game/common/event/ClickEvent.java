// Stand-in for the game's chat click action: what clicking a chat line does (here, suggest a command).
package game.common.event;

public class ClickEvent {
    public enum Action { SUGGEST_COMMAND }

    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public Action getAction() {
        return action;
    }

    public String getValue() {
        return value;
    }
}
