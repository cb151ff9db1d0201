// Stand-in for the game's server command "entitydata" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's entitydata edits entity data.
 */
public class EntityDataCommand extends BaseCommand {
    public EntityDataCommand() {
        super("entitydata", 2);
    }
}
