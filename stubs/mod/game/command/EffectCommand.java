// Stand-in for the game's server command "effect" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's effect applies effects.
 */
public class EffectCommand extends BaseCommand {
    public EffectCommand() {
        super("effect", 2);
    }
}
