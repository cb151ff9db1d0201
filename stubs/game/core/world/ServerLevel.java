// Stand-in for the game's server-side world type.
package game.core.world;

public class ServerLevel extends World {
    public ServerLevel(int groundLevel) {
        super(groundLevel);
    }
}
