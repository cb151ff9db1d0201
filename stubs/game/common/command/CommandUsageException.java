// Stand-in for the game's wrong-usage error: carries the command's usage key.
package game.common.command;

public class CommandUsageException extends CommandException {
    public CommandUsageException(String usage, Object... args) {
        super(usage, args);
    }
}
