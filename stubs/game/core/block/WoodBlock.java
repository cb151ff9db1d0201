// Stand-in for the game's wood (planks) block type: here only its wood variants, which the leaves
// and logs of each tree share.
package game.core.block;

public class WoodBlock {
    public enum BlockVariant {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

        public int getMetadata() {
            return ordinal();
        }

        public String getTranslationKey() {
            return name().toLowerCase();
        }
    }
}
