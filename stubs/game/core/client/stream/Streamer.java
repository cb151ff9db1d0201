// Stand-in for the game's live-stream service: there is no streaming service here, so the stream is
// live (with its viewer count, muted, paused) only when set so.
package game.core.client.stream;

public class Streamer {
    public boolean live;
    public int viewers;
    public boolean muted;
    public boolean paused;

    public boolean isLive() {
        return live;
    }

    public int getViewers() {
        return viewers;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isPaused() {
        return paused;
    }
}
