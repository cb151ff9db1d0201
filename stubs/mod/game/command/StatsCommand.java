// Stand-in for the game's server command "stats" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's stats links results to scores.
 */
public class StatsCommand extends BaseCommand {
    public StatsCommand() {
        super("stats", 2);
    }
}
