// Stand-in for the game's server command "ban" (name, usage, operator level 3).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's ban bans players.
 */
public class BanPlayerCommand extends BaseCommand {
    public BanPlayerCommand() {
        super("ban", 3);
    }
}
