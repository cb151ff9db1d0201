// Stand-in for the game's server command "gamemode" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's gamemode sets modes.
 */
public class GameModeCommand extends BaseCommand {
    public GameModeCommand() {
        super("gamemode", 2);
    }
}
