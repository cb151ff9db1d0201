// Stand-in for the game's entity mover: one tick of an entity's movement.
package game.core.movement;

public interface Mover {
    void move();
}
