// Stand-in: the game's vector (Vec3) under the name Vec3d, with its turns about the y and x axes.
package game.core.util;

public class Vec3d extends Vec3 {
    public Vec3d(double x, double y, double z) {
        super(x, y, z);
    }

    /** Turned by angle (radians) about the y axis. */
    public Vec3d rotateYaw(float angle) {
        Vec3 turned = yRot(angle);
        return new Vec3d(turned.x, turned.y, turned.z);
    }

    /** Turned by angle (radians) about the x axis. */
    public Vec3d rotatePitch(float angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        return new Vec3d(x, y * cos + z * sin, z * cos - y * sin);
    }
}
