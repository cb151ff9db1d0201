// Stand-in for the game's banner tile entity: the banner's base colour and its patterns (each a
// pattern id and a dye colour), copied from the item that placed it.
package client.game.tileentity;

import app.game.tileentity.TileEntity;
import client.game.item.ItemStack;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;

public class TileEntityBanner extends TileEntity {
    private int baseColor;
    private ListTag patterns;

    /** Writes the banner data: the base colour, and the pattern list when there is one. */
    public static void writeBannerData(CompoundTag tag, int baseColor, ListTag patterns) {
        tag.setInteger("Base", baseColor);
        if (patterns != null) {
            tag.setTag("Patterns", patterns);
        }
    }

    /** Takes the colour and patterns from the item: its BlockEntityTag, or else its damage as the colour. */
    public void setItemValues(ItemStack stack) {
        CompoundTag tag = stack.getSubCompound("BlockEntityTag", false);
        this.baseColor = tag != null && tag.hasKey("Base") ? tag.getInteger("Base") : stack.getMetadata() & 15;
        this.patterns = tag != null && tag.hasKey("Patterns") ? tag.getTagList("Patterns", 10).copy() : null;
    }

    public int getBaseColor() {
        return baseColor;
    }

    public ListTag getPatterns() {
        return patterns;
    }

    public enum BannerPattern {
        BASE("base", "b"), SQUARE_BOTTOM_LEFT("square_bottom_left", "bl"), SQUARE_BOTTOM_RIGHT("square_bottom_right", "br"),
        SQUARE_TOP_LEFT("square_top_left", "tl"), SQUARE_TOP_RIGHT("square_top_right", "tr"), STRIPE_BOTTOM("stripe_bottom", "bs"),
        STRIPE_TOP("stripe_top", "ts"), STRIPE_LEFT("stripe_left", "ls"), STRIPE_RIGHT("stripe_right", "rs"),
        STRIPE_CENTER("stripe_center", "cs"), STRIPE_MIDDLE("stripe_middle", "ms"), CROSS("cross", "cr"),
        STRAIGHT_CROSS("straight_cross", "sc"), BORDER("border", "bo"), CREEPER("creeper", "cre"), SKULL("skull", "sku"),
        FLOWER("flower", "flo"), MOJANG("mojang", "moj");

        private final String patternName;
        private final String patternID;

        BannerPattern(String name, String id) {
            this.patternName = name;
            this.patternID = id;
        }

        public String getPatternName() {
            return patternName;
        }

        public String getPatternID() {
            return patternID;
        }

        public static BannerPattern getPatternById(String id) {
            for (BannerPattern pattern : values()) {
                if (pattern.patternID.equals(id)) {
                    return pattern;
                }
            }
            return null;
        }
    }
}
