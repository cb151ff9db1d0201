// Stand-in for the game's server command "me" (name, usage, operator level 0).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's me sends emotes.
 */
public class EmoteCommand extends BaseCommand {
    public EmoteCommand() {
        super("me", 0);
    }
}
