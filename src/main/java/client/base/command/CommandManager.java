package client.base.command;

import app.core.command.Command;
import app.core.command.impl.AutoRejoinCommand;
import app.core.command.impl.NameCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's chat commands, each reached as "-alias" through the Commands module.
 */
public class CommandManager {
    private static final List<Command> commands = new ArrayList<Command>();

    static {
        commands.add(new NameCommand(new String[] {"name", "title"}));
        commands.add(new AutoRejoinCommand(new String[] {"rejoin", "autorejoin"}));
    }

    public static List<Command> getCommands() {
        return commands;
    }

    /**
     * Trims the line and folds runs of spaces into one, so that it splits into words on " ".
     */
    public static String normalize(String message) {
        return message.trim().replaceAll(" +", " ");
    }
}
