// Stand-in for the game's server command "kill" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's kill kills entities.
 */
public class KillCommand extends BaseCommand {
    public KillCommand() {
        super("kill", 2);
    }
}
