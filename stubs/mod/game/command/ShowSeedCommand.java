// Stand-in for the game's server command "seed" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's seed shows the seed.
 */
public class ShowSeedCommand extends BaseCommand {
    public ShowSeedCommand() {
        super("seed", 2);
    }
}
