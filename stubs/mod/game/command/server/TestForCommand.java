// Stand-in for the game's server command "testfor" (name, usage, operator level 2).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's testfor finds matching entities.
 */
public class TestForCommand extends BaseCommand {
    public TestForCommand() {
        super("testfor", 2);
    }
}
