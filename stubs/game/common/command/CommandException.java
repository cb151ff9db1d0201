// Stand-in for the game's command error: a translation key and its arguments, shown in red to the
// sender by the server's command manager.
package game.common.command;

public class CommandException extends Exception {
    private final Object[] args;

    public CommandException(String key, Object... args) {
        super(key);
        this.args = args;
    }

    public Object[] getArgs() {
        return args;
    }
}
