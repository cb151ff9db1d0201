// Stand-in for the game's server command "achievement" (name, usage, operator level 2).
package mod.game.command.server;

import mod.game.command.BaseCommand;

/**
 * Running it only throws not-available; the game's achievement grants achievements.
 */
public class AchievementCommand extends BaseCommand {
    public AchievementCommand() {
        super("achievement", 2);
    }
}
