// Stand-in for the game's server command "save-off" (name, usage, operator level 4).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's save-off stops autosaving.
 */
public class SaveOffCommand extends BaseCommand {
    public SaveOffCommand() {
        super("save-off", 4);
    }
}
