// Stand-in for the game's server command "testforblocks" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's command compares block regions.
 */
public class CompareCommand extends BaseCommand {
    public CompareCommand() {
        super("testforblocks", 2);
    }
}
