// Stand-in for the game's server command "execute" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's execute runs commands as entities.
 */
public class ExecuteCommand extends BaseCommand {
    public ExecuteCommand() {
        super("execute", 2);
    }
}
