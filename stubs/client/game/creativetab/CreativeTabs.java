// Stand-in for the game's creative inventory tabs, by name (the first commit's ItemGroup is their
// full form and is not in the build yet): a block or item lists itself under one.
package client.game.creativetab;

public class CreativeTabs {
    public static final CreativeTabs BUILDING_BLOCKS = new CreativeTabs("buildingBlocks");
    public static final CreativeTabs DECORATIONS = new CreativeTabs("decorations");
    public static final CreativeTabs buildingBlocks = BUILDING_BLOCKS;

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    public String getTabLabel() {
        return label;
    }
}
