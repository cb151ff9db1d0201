// Stand-in for the game's server command "banlist" (name, usage, operator level 3).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's banlist lists bans.
 */
public class ListBansCommand extends BaseCommand {
    public ListBansCommand() {
        super("banlist", 3);
    }
}
