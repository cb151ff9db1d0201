// Stand-in for the game's server command "summon" (name, usage, operator level 2).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's summon spawns entities.
 */
public class SummonCommand extends BaseCommand {
    public SummonCommand() {
        super("summon", 2);
    }
}
