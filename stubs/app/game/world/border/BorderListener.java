// Stand-in for the game's world border listener: told of each change made to a border.
package app.game.world.border;

import game.core.world.WorldBorder;

public interface BorderListener {
    void onSizeChanged(WorldBorder border, double size);

    void onTransitionStarted(WorldBorder border, double fromSize, double toSize, long time);

    void onCenterChanged(WorldBorder border, double x, double z);

    void onWarningTimeChanged(WorldBorder border, int time);

    void onWarningDistanceChanged(WorldBorder border, int distance);

    void onDamageAmountChanged(WorldBorder border, double amount);

    void onDamageBufferChanged(WorldBorder border, double buffer);
}
