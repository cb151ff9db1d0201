// Stand-in for the game's server command "time" (name, usage, operator level 2).
package mod.game.command;

public class TimeCommand extends BaseCommand {
    public TimeCommand() {
        super("time", 2);
    }
}
