// Stand-in for the game's server command "whitelist" (name, usage, operator level 3).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's whitelist manages the whitelist.
 */
public class WhitelistCommand extends BaseCommand {
    public WhitelistCommand() {
        super("whitelist", 3);
    }
}
