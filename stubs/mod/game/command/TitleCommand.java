// Stand-in for the game's server command "title" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's title shows titles.
 */
public class TitleCommand extends BaseCommand {
    public TitleCommand() {
        super("title", 2);
    }
}
