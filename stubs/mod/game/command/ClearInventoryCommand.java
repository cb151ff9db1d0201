// Stand-in for the game's server command "clear" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's clear removes inventory items.
 */
public class ClearInventoryCommand extends BaseCommand {
    public ClearInventoryCommand() {
        super("clear", 2);
    }
}
