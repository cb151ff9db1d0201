/*
 * Contract for a command registry: run a command line for a sender, suggest completions, and list
 * usable or all registered commands.
 */
package game.common.command;

import java.util.List;
import java.util.Map;

import game.core.util.BlockPos;

public interface CommandManager
{
    int executeCommand( CommandSender sender, String command );

    List<String> getTabCompletionOptions( CommandSender sender, String command, BlockPos pos );

    List<Command> getPossibleCommands( CommandSender sender );

    Map<String, Command> getCommands();
}
