// Stand-in for the game's command block as a command sender: whether it keeps its commands' output.
package mod.game.command.server;

import game.common.command.CommandSender;

/**
 * Only the output flag is kept; the game's command block logic also holds its command and last
 * output.
 */
public abstract class CommandBlockExecutor implements CommandSender {
    private boolean trackOutput = true;

    public boolean shouldTrackOutput() {
        return trackOutput;
    }

    public void setTrackOutput(boolean trackOutput) {
        this.trackOutput = trackOutput;
    }
}
