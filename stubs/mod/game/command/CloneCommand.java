// Stand-in for the game's server command "clone" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's clone copies blocks.
 */
public class CloneCommand extends BaseCommand {
    public CloneCommand() {
        super("clone", 2);
    }
}
