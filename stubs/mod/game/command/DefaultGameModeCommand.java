// Stand-in for the game's server command "defaultgamemode" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's command sets new players' mode.
 */
public class DefaultGameModeCommand extends BaseCommand {
    public DefaultGameModeCommand() {
        super("defaultgamemode", 2);
    }
}
