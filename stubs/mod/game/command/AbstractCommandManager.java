// Stand-in for the game's command manager base (the built-in server's is the first commit's
// ServerCommandManager): it holds the commands by name and alias, runs a typed command for its
// sender and shows a command's error to the sender in red.
package mod.game.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import game.common.command.Command;
import game.common.command.CommandException;
import game.common.command.CommandManager;
import game.common.command.CommandNotFoundException;
import game.common.command.CommandSender;
import game.common.command.CommandUsageException;
import game.common.util.ChatColors;
import game.common.util.TranslatedMessage;
import game.core.util.BlockPos;

public abstract class AbstractCommandManager implements CommandManager {
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Command> commandList = new ArrayList<>();

    public void registerCommand(Command command) {
        commandList.add(command);
        commands.put(command.getName(), command);
        for (String alias : command.getAliases()) {
            commands.putIfAbsent(alias, command);
        }
    }

    /** Runs the command line (without its slash): 1 when it ran, 0 when it failed or is unknown. */
    @Override
    public int executeCommand(CommandSender sender, String line) {
        // Unlike the game's handler, which trims the line before dropping the slash, expands
        // target selectors and reports any other exception as a generic error, this stub does none
        // of these.
        String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split(" ");
        Command command = commands.get(words[0]);
        try {
            if (command == null) {
                throw new CommandNotFoundException();
            }
            if (!command.canUse(sender)) {
                throw new CommandException("commands.generic.permission");
            }
            command.processCommand(sender, Arrays.copyOfRange(words, 1, words.length));
            return 1;
        } catch (CommandUsageException e) {
            reply(sender, new TranslatedMessage("commands.generic.usage", new TranslatedMessage(e.getMessage(), e.getArgs()).getFormattedText()));
        } catch (CommandException e) {
            reply(sender, new TranslatedMessage(e.getMessage(), e.getArgs()));
        }
        return 0;
    }

    private static void reply(CommandSender sender, TranslatedMessage message) {
        message.getChatStyle().setColor(ChatColors.ERROR);
        sender.addChatMessage(message);
    }

    @Override
    public List<String> getTabCompletionOptions(CommandSender sender, String line, BlockPos pos) {
        String[] words = line.split(" ", -1);
        if (words.length == 1) {
            List<String> names = new ArrayList<>();
            for (Map.Entry<String, Command> entry : commands.entrySet()) {
                if (entry.getKey().startsWith(words[0]) && entry.getValue().canUse(sender)) {
                    names.add(entry.getKey());
                }
            }
            return names;
        }
        // The game's handler completes arguments only for a sender that may use the command; this
        // stub skips that check.
        Command command = commands.get(words[0]);
        return command == null ? null : command.addTabCompletionOptions(sender, Arrays.copyOfRange(words, 1, words.length), pos);
    }

    @Override
    public List<Command> getPossibleCommands(CommandSender sender) {
        List<Command> possible = new ArrayList<>();
        for (Command command : commandList) {
            if (command.canUse(sender)) {
                possible.add(command);
            }
        }
        return possible;
    }

    @Override
    public Map<String, Command> getCommands() {
        return commands;
    }
}
