// Stand-in for the game's server command "give" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's give gives items.
 */
public class GiveCommand extends BaseCommand {
    public GiveCommand() {
        super("give", 2);
    }
}
