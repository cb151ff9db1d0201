// Stand-in for the game's server command "testforblock" (name, usage, operator level 2).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's testforblock tests a block.
 */
public class TestForBlockCommand extends BaseCommand {
    public TestForBlockCommand() {
        super("testforblock", 2);
    }
}
