// Stand-in for the game's hook that tells the server's operators of a command that ran.
package mod.game.command;

import game.common.command.Command;
import game.common.command.CommandSender;

public interface OperatorNotifier {
    void notifyOperators(CommandSender sender, Command command, int flags, String translationKey, Object... args);
}
