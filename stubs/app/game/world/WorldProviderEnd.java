// Stand-in for the game's End dimension (id 1): its names and its one biome (The End); its terrain comes from the base provider.
package app.game.world;

public class WorldProviderEnd extends WorldProvider {
    @Override
    protected void initProvider() {
        super.initProvider();
        this.biomeProvider = new game.core.world.biome.SingleBiomeProvider(game.core.world.biome.Biome.SKY, 0.0F);
        // Unlike the game's End provider, nothing here marks the dimension as having no sky.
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
