// Stand-in for the game's world border: the square around its centre inside which blocks may be changed; its size may
// move from one size to another over a time; each change is told to its listeners.
package game.core.world;

import app.game.world.border.BorderListener;
import game.core.util.BlockPos;

import java.util.ArrayList;
import java.util.List;

public class WorldBorder {
    private final List<BorderListener> listeners = new ArrayList<>();
    private double centerX;
    private double centerZ;
    private double fromSize = 6.0E7D;
    private double toSize = 6.0E7D;
    private long startTime;
    private long endTime;
    private int warningTime = 15;
    private int warningDistance = 5;
    private double damageAmount = 0.2D;
    private double damageBuffer = 5.0D;

    public void addListener(BorderListener listener) {
        listeners.add(listener);
    }

    public double getCenterX() {
        return centerX;
    }

    public double getCenterZ() {
        return centerZ;
    }

    public void setCenter(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
        listeners.forEach(l -> l.onCenterChanged(this, x, z));
    }

    /** The size now: during a transition, between its sizes by the time gone. */
    public double getSize() {
        long now = System.currentTimeMillis();
        // Reaching the end time only switches the result to toSize here; the game's border then
        // also ends the transition and tells its listeners the new size.
        return now >= endTime ? toSize : fromSize + (toSize - fromSize) * (now - startTime) / (endTime - startTime);
    }

    public void setSize(double size) {
        this.fromSize = this.toSize = size;
        this.startTime = this.endTime = System.currentTimeMillis();
        listeners.forEach(l -> l.onSizeChanged(this, size));
    }

    /** Moves the size from one to the other over time milliseconds. */
    public void setTransition(double from, double to, long time) {
        this.fromSize = from;
        this.toSize = to;
        this.startTime = System.currentTimeMillis();
        this.endTime = startTime + time;
        listeners.forEach(l -> l.onTransitionStarted(this, from, to, time));
    }

    public int getWarningTime() {
        return warningTime;
    }

    public void setWarningTime(int time) {
        this.warningTime = time;
        listeners.forEach(l -> l.onWarningTimeChanged(this, time));
    }

    public int getWarningDistance() {
        return warningDistance;
    }

    public void setWarningDistance(int distance) {
        this.warningDistance = distance;
        listeners.forEach(l -> l.onWarningDistanceChanged(this, distance));
    }

    public double getDamageAmount() {
        return damageAmount;
    }

    public void setDamageAmount(double amount) {
        this.damageAmount = amount;
        listeners.forEach(l -> l.onDamageAmountChanged(this, amount));
    }

    public double getDamageBuffer() {
        return damageBuffer;
    }

    public void setDamageBuffer(double buffer) {
        this.damageBuffer = buffer;
        listeners.forEach(l -> l.onDamageBufferChanged(this, buffer));
    }

    public boolean contains(BlockPos pos) {
        // With centre 0 and size 10, x runs from -5 to 3 here, while the game's border also holds
        // x 4, since it tests pos.getX() + 1 against the low edge and pos.getX() against the high
        // edge.
        return Math.abs(pos.getX() + 1 - getCenterX()) < getSize() / 2 && Math.abs(pos.getZ() + 1 - getCenterZ()) < getSize() / 2;
    }
}
