// Stand-in for the game's server command "list" (name, usage, operator level 0).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's list lists players.
 */
public class ListPlayersCommand extends BaseCommand {
    public ListPlayersCommand() {
        super("list", 0);
    }
}
