/*
 * Read-only access to the x, y and z coordinates of a point in three dimensions.
 */
package app.game.behavior;

public interface Vec3 {
    abstract double x();

    abstract double y();

    abstract double z();
}
