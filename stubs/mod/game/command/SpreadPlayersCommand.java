// Stand-in for the game's server command "spreadplayers" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's command spreads players out.
 */
public class SpreadPlayersCommand extends BaseCommand {
    public SpreadPlayersCommand() {
        super("spreadplayers", 2);
    }
}
