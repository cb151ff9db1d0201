// Stand-in for the game's server command "setblock" (name, usage, operator level 2).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's setblock places a block.
 */
public class SetBlockCommand extends BaseCommand {
    public SetBlockCommand() {
        super("setblock", 2);
    }
}
