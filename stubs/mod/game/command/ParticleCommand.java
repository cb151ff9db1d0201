// Stand-in for the game's server command "particle" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's particle spawns particles.
 */
public class ParticleCommand extends BaseCommand {
    public ParticleCommand() {
        super("particle", 2);
    }
}
