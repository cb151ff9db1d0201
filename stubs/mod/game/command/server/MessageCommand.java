// Stand-in for the game's server command "tell" (name, usage, operator level 0).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's tell sends private messages.
 */
public class MessageCommand extends BaseCommand {
    public MessageCommand() {
        super("tell", 0);
    }
}
