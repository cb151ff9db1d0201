// Stand-in for the game's server command "save-on" (name, usage, operator level 4).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's save-on resumes autosaving.
 */
public class SaveOnCommand extends BaseCommand {
    public SaveOnCommand() {
        super("save-on", 4);
    }
}
