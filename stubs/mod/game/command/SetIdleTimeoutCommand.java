// Stand-in for the game's server command "setidletimeout" (name, usage, operator level 3).
package mod.game.command;

/**
 * Running it only throws not-available; the game's command sets the idle kick time.
 */
public class SetIdleTimeoutCommand extends BaseCommand {
    public SetIdleTimeoutCommand() {
        super("setidletimeout", 3);
    }
}
