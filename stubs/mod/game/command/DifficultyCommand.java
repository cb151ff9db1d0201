// Stand-in for the game's server command "difficulty" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's difficulty sets difficulty.
 */
public class DifficultyCommand extends BaseCommand {
    public DifficultyCommand() {
        super("difficulty", 2);
    }
}
