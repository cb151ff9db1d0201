// Stand-in for the game's server command "say" (name, usage, operator level 1).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's say broadcasts messages.
 */
public class BroadcastCommand extends BaseCommand {
    public BroadcastCommand() {
        super("say", 1);
    }
}
