// Stand-in for the game's server command "save-all" (name, usage, operator level 4).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's save-all saves the worlds.
 */
public class SaveAllCommand extends BaseCommand {
    public SaveAllCommand() {
        super("save-all", 4);
    }
}
