// Stand-in for the game's server command "toggledownfall" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's toggledownfall toggles rain.
 */
public class ToggleDownfallCommand extends BaseCommand {
    public ToggleDownfallCommand() {
        super("toggledownfall", 2);
    }
}
