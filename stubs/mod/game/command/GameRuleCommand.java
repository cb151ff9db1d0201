// Stand-in for the game's server command "gamerule" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's gamerule sets rules.
 */
public class GameRuleCommand extends BaseCommand {
    public GameRuleCommand() {
        super("gamerule", 2);
    }
}
