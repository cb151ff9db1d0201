// Stand-in for the game's server command "publish" (name, usage, operator level 4).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's publish opens the world to LAN.
 */
public class PublishLocalServerCommand extends BaseCommand {
    public PublishLocalServerCommand() {
        super("publish", 4);
    }
}
