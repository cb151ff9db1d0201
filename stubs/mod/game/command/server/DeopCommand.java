// Stand-in for the game's server command "deop" (name, usage, operator level 3).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's deop removes operators.
 */
public class DeopCommand extends BaseCommand {
    public DeopCommand() {
        super("deop", 3);
    }
}
