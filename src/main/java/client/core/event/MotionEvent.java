package client.core.event;

import com.darkmagician6.eventapi.events.Event;

/**
 * Fired with the motion that the player is about to make this tick; listeners may change it
 * before the player moves.
 */
public class MotionEvent implements Event {
    private double x;
    private double y;
    private double z;

    public MotionEvent(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }
}
