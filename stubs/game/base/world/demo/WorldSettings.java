// Stand-in for the settings a new world is made with; the demo world's are flat like the others.
package game.base.world.demo;

public class WorldSettings {
    public static final WorldSettings demoSettings = new WorldSettings(4);
    public final int groundHeight;

    public WorldSettings(int groundHeight) {
        this.groundHeight = groundHeight;
    }
}
