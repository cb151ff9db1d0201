// Stand-in for the game's server command "setworldspawn" (name, usage, operator level 2).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's setworldspawn sets the world spawn.
 */
public class SetWorldSpawnCommand extends BaseCommand {
    public SetWorldSpawnCommand() {
        super("setworldspawn", 2);
    }
}
