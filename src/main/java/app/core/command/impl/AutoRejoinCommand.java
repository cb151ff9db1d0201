/*
 * Sends "/l" in chat at once, then on a new thread waits 350 ms and sends "/back".
 */
package app.core.command.impl;

import app.core.command.Command;
import game.core.client.GameClient;

public class AutoRejoinCommand extends Command {
    public static GameClient world = GameClient.getInstance();

    public AutoRejoinCommand(String[] args) {
        super(args);
        setName("Auto /hub /rejoin");
    }

    @Override
    public void execute(String[] input) {
        // Leave the current server, then rejoin after a short delay
        GameClient.player.sendChatMessage("/l");
        // The wait runs off the calling thread so the caller is not blocked; if interrupted, the
        // trace is printed and "/back" is still sent.
        new Thread(() -> {
            try {
                Thread.sleep(350L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            GameClient.player.sendChatMessage("/back");
        }).start();
    }

    public void reset() {
    }
}
