// Stand-in for the game's End dimension (id 1): its names; its terrain comes from the base provider.
package app.game.world;

public class WorldProviderEnd extends WorldProvider {
    @Override
    protected void initProvider() {
        super.initProvider();
        this.dimensionId = 1;
    }

    @Override
    public String getDimensionName() {
        return "The End";
    }

    @Override
    public String getSuffix() {
        return "_end";
    }
}
