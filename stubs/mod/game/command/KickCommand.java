// Stand-in for the game's server command "kick" (name, usage, operator level 3).
package mod.game.command;

/**
 * Running it only throws not-available; the game's kick disconnects players.
 */
public class KickCommand extends BaseCommand {
    public KickCommand() {
        super("kick", 3);
    }
}
