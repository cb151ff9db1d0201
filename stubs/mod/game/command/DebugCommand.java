// Stand-in for the game's server command "debug" (name, usage, operator level 3).
package mod.game.command;

/**
 * Running it only throws not-available; the game's debug runs profiling.
 */
public class DebugCommand extends BaseCommand {
    public DebugCommand() {
        super("debug", 3);
    }
}
