// Stand-in for the game's scaled GUI size: the window size divided by the GUI scale (the setting,
// or the largest scale that keeps at least 320x240 when it is 0).
package game.core.client.gui;

import game.core.client.GameClient;

public class ScaledResolution {
    private final int scaleFactor;
    private final double exactWidth, exactHeight;

    public ScaledResolution(GameClient game) {
        int scale = 1;
        int limit = game.settings.guiScale == 0 ? 1000 : game.settings.guiScale;
        while (scale < limit && game.displayWidth / (scale + 1) >= 320 && game.displayHeight / (scale + 1) >= 240) {
            scale++;
        }
        this.scaleFactor = scale;
        this.exactWidth = (double) game.displayWidth / scale;
        this.exactHeight = (double) game.displayHeight / scale;
    }

    public static ScaledResolution scaled() {
        return new ScaledResolution(GameClient.getInstance());
    }

    public int getScaledWidth() {
        return (int) Math.ceil(exactWidth);
    }

    public int getScaledHeight() {
        return (int) Math.ceil(exactHeight);
    }

    public int getWidth() {
        return getScaledWidth();
    }

    public int getHeight() {
        return getScaledHeight();
    }

    public double getExactWidth() {
        return exactWidth;
    }

    public int getScaleFactor() {
        return scaleFactor;
    }
}
