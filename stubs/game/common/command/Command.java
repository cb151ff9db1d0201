// Stand-in for the game's server command: a name, its aliases and usage, and what it does.
package game.common.command;

import java.util.List;

import game.core.util.BlockPos;

public interface Command extends Comparable<Command> {
    String getName();

    String getCommandUsage(CommandSender sender);

    List<String> getAliases();

    void processCommand(CommandSender sender, String[] args) throws CommandException;

    boolean canUse(CommandSender sender);

    List<String> addTabCompletionOptions(CommandSender sender, String[] args, BlockPos pos);
}
