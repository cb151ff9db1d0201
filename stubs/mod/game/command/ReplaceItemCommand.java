// Stand-in for the game's server command "replaceitem" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's replaceitem fills slots.
 */
public class ReplaceItemCommand extends BaseCommand {
    public ReplaceItemCommand() {
        super("replaceitem", 2);
    }
}
