// Stand-in for the game's creative-inventory tabs (the first commit's ItemGroup, not yet in the
// build, is the full one): a tab by name, which blocks are listed under.
package game.core.creativetab;

public class CreativeTab {
    public static final CreativeTab buildingBlocks = new CreativeTab("buildingBlocks");
    public static final CreativeTab DECORATIONS = new CreativeTab("decorations");

    private final String label;

    public CreativeTab(String label) {
        this.label = label;
    }

    public String getTabLabel() {
        return label;
    }
}
