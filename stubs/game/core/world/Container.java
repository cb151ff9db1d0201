// Stand-in for the game's end dimension (the dimension type that the files name
// game.core.world.Container): a dimension that is not hot.
package game.core.world;

public class Container extends Dimension {
    public Container() {
        super(false);
    }
}
