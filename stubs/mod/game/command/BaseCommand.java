// Stand-in for the game's base of its standard server commands: a name, its usage key
// ("commands.NAME.usage") and the operator level that it needs, and the echo of a command's success to the
// operators through the notifier (the server's command manager). A command that does no work of its own here
// answers, run, that it is not available: an error, no success.
package mod.game.command;

import game.common.command.AbstractCommand;
import game.common.command.Command;
import game.common.command.CommandException;
import game.common.command.CommandSender;
import game.core.util.BlockPos;

import java.util.List;

/**
 * Running any command here only throws the not-available error; in the game each command carries
 * out its own action and notifies operators on success.
 */
public class BaseCommand extends AbstractCommand {
    private static OperatorNotifier operatorNotifier;
    private final String name;
    private final int permissionLevel;

    public BaseCommand(String name, int permissionLevel) {
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public static void setOperatorNotifier(OperatorNotifier notifier) {
        operatorNotifier = notifier;
    }

    public static void notifyOperators(CommandSender sender, Command command, String translationKey, Object... args) {
        if (operatorNotifier != null) {
            operatorNotifier.notifyOperators(sender, command, 0, translationKey, args);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getRequiredPermissionLevel() {
        return permissionLevel;
    }

    @Override
    public String getCommandUsage(CommandSender sender) {
        return "commands." + name + ".usage";
    }

    @Override
    public void processCommand(CommandSender sender, String[] args) throws CommandException {
        throw new CommandException("commands.generic.notAvailable", name);
    }

    @Override
    public List<String> addTabCompletionOptions(CommandSender sender, String[] args, BlockPos pos) {
        return null;
    }
}
