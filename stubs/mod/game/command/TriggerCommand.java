// Stand-in for the game's server command "trigger" (name, usage, operator level 0).
package mod.game.command;

/**
 * Running it only throws not-available; the game's trigger sets scores.
 */
public class TriggerCommand extends BaseCommand {
    public TriggerCommand() {
        super("trigger", 0);
    }
}
