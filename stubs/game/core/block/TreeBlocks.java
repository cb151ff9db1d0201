// Stand-in for the wood kinds that the taiga's spruces name without saying which they are (PRIMARY, SECONDARY).
package game.core.block;

public class TreeBlocks {
    public enum WoodType {
        PRIMARY, SECONDARY
    }
}
