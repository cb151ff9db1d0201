// Stand-in for the game's server command "playsound" (name, usage, operator level 2).
package mod.game.command;

/**
 * Running it only throws not-available; the game's playsound plays sounds.
 */
public class PlaySoundCommand extends BaseCommand {
    public PlaySoundCommand() {
        super("playsound", 2);
    }
}
