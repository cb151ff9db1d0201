// Stand-in for the game's server command "ban-ip" (name, usage, operator level 3).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's ban-ip bans addresses.
 */
public class BanIpCommand extends BaseCommand {
    public BanIpCommand() {
        super("ban-ip", 3);
    }
}
