// Stand-in for the game's server command "xp" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's xp gives experience.
 */
public class ExperienceCommand extends BaseCommand {
    public ExperienceCommand() {
        super("xp", 2);
    }
}
