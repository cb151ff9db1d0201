// Stand-in for the game's command base: permission check, number parsing, name completion and
// ordering by name.
package game.common.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractCommand implements Command {
    public int getRequiredPermissionLevel() {
        return 4;
    }

    @Override
    public List<String> getAliases() {
        return Collections.emptyList();
    }

    @Override
    public boolean canUse(CommandSender sender) {
        return sender.getPermissionLevel() >= getRequiredPermissionLevel();
    }

    public static int parseInt(String text, int min, int max) throws InvalidNumberException {
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new InvalidNumberException("commands.generic.num.invalid", text);
        }
        if (value < min) {
            throw new InvalidNumberException("commands.generic.num.tooSmall", value, min);
        }
        if (value > max) {
            throw new InvalidNumberException("commands.generic.num.tooBig", value, max);
        }
        return value;
    }

    /** The names that start with the last argument, ignoring case. */
    public static List<String> matchLastWord(String[] args, String... names) {
        String last = args[args.length - 1].toLowerCase();
        List<String> matches = new ArrayList<>();
        for (String name : names) {
            if (name.toLowerCase().startsWith(last)) {
                matches.add(name);
            }
        }
        return matches;
    }

    @Override
    public int compareTo(Command other) {
        return getName().compareTo(other.getName());
    }
}
