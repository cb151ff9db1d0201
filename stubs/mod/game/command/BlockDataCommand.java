// Stand-in for the game's server command "blockdata" (name, usage, operator level 2).
package mod.game.command;

public class BlockDataCommand extends BaseCommand {
    public BlockDataCommand() {
        super("blockdata", 2);
    }
}
