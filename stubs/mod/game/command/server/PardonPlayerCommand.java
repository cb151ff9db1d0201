// Stand-in for the game's server command "pardon" (name, usage, operator level 3).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's pardon lifts player bans.
 */
public class PardonPlayerCommand extends BaseCommand {
    public PardonPlayerCommand() {
        super("pardon", 3);
    }
}
