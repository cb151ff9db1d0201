/*
 * Names the dimension Overworld and gives it an empty save suffix.
 */
package app.game.world;

public class OverworldDimension extends WorldProvider
{
    @Override
    public String getDimensionName()
    {
        return "Overworld";
    }

    @Override
    public String getSuffix()
    {
        return "";
    }
}
