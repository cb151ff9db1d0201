// Stand-in for the game's server command "spawnpoint" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's spawnpoint sets spawns.
 */
public class SetSpawnpointCommand extends BaseCommand {
    public SetSpawnpointCommand() {
        super("spawnpoint", 2);
    }
}
