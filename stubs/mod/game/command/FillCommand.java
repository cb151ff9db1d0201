// Stand-in for the game's server command "fill" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's fill fills regions.
 */
public class FillCommand extends BaseCommand {
    public FillCommand() {
        super("fill", 2);
    }
}
