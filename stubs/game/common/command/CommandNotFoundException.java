// Stand-in for the game's unknown-command error.
package game.common.command;

public class CommandNotFoundException extends CommandException {
    public CommandNotFoundException() {
        super("commands.generic.notFound");
    }
}
