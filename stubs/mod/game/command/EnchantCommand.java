// Stand-in for the game's server command "enchant" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's enchant enchants items.
 */
public class EnchantCommand extends BaseCommand {
    public EnchantCommand() {
        super("enchant", 2);
    }
}
