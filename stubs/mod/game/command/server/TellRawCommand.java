// Stand-in for the game's server command "tellraw" (name, usage, operator level 2).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's tellraw sends JSON text.
 */
public class TellRawCommand extends BaseCommand {
    public TellRawCommand() {
        super("tellraw", 2);
    }
}
