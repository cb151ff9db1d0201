// Stand-in for the game's server command "worldborder" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's worldborder changes the border.
 */
public class WorldBorderCommand extends BaseCommand {
    public WorldBorderCommand() {
        super("worldborder", 2);
    }
}
