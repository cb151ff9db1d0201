// Stand-in for the game's chat click action: what clicking a chat line (or a sign's line) does: suggest or run a command.
package game.common.event;

public class ClickEvent {
    public enum Action { SUGGEST_COMMAND, RUN_COMMAND }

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
