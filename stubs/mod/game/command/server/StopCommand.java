// Stand-in for the game's server command "stop" (name, usage, operator level 4).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's stop stops the server.
 */
public class StopCommand extends BaseCommand {
    public StopCommand() {
        super("stop", 4);
    }
}
