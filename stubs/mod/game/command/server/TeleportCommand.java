// Stand-in for the game's server command "tp" (name, usage, operator level 2).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's tp teleports entities.
 */
public class TeleportCommand extends BaseCommand {
    public TeleportCommand() {
        super("tp", 2);
    }
}
