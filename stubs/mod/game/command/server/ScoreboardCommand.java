// Stand-in for the game's server command "scoreboard" (name, usage, operator level 2).
package mod.game.command.server;

import mod.game.command.BaseCommand;

public class ScoreboardCommand extends BaseCommand {
    public ScoreboardCommand() {
        super("scoreboard", 2);
    }
}
