// Stand-in for the game's server command "op" (name, usage, operator level 3).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's op adds operators.
 */
public class OpCommand extends BaseCommand {
    public OpCommand() {
        super("op", 3);
    }
}
