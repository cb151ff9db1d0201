// Stand-in for the game's server command "pardon-ip" (name, usage, operator level 3).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's pardon-ip lifts address bans.
 */
public class PardonIpCommand extends BaseCommand {
    public PardonIpCommand() {
        super("pardon-ip", 3);
    }
}
