// Stand-in for the game's banner tile entity: the banner's base colour and its patterns (each a
// pattern id and a dye colour), copied from the item that placed it.
package client.game.tileentity;

import app.game.tileentity.TileEntity;
import client.game.item.ItemStack;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;

/**
 * Unlike the game's banner, this stub does not override the NBT read and write, so Base and
 * Patterns are not saved with the block.
 */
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

    /** The number of patterns on a banner stack. */
    public static int countPatterns(ItemStack stack) {
        CompoundTag tag = stack.getSubCompound("BlockEntityTag", false);
        return tag != null && tag.hasKey("Patterns") ? tag.getTagList("Patterns", 10).tagCount() : 0;
    }

    /** countPatterns' other form. */
    public static int getPatterns(ItemStack stack) {
        return countPatterns(stack);
    }

    /** Takes the last pattern off a banner stack (a wash in the cauldron); the list goes when it is empty. */
    public static void removeBannerData(ItemStack stack) {
        CompoundTag tag = stack.getSubCompound("BlockEntityTag", false);
        if (tag != null && tag.hasKey("Patterns")) {
            ListTag patterns = tag.getTagList("Patterns", 10);
            // The game removes only from a non-empty list and, once it empties, drops the whole
            // BlockEntityTag; this stub removes from any list and drops only Patterns.
            patterns.removeTag(patterns.tagCount() - 1);
            if (patterns.tagCount() == 0) {
                tag.removeTag("Patterns");
            }
        }
    }

    /** A banner stack's base colour (dye damage): its BlockEntityTag's Base, else its damage. */
    public static int getBaseColor(ItemStack stack) {
        CompoundTag tag = stack.getSubCompound("BlockEntityTag", false);
        return tag != null && tag.hasKey("Base") ? tag.getInteger("Base") : stack.getMetadata();
    }

    public int getBaseColor() {
        return baseColor;
    }

    public ListTag getPatterns() {
        return patterns;
    }

    /**
     * Only some of the game's patterns are here; getPatternById gives null for the ids of the
     * rest, such as the gradients and triangles.
     */
    public enum BannerPattern implements app.game.tileentity.BannerTileEntity.EnumBannerPattern {
        BASE("base", "b"), SQUARE_BOTTOM_LEFT("square_bottom_left", "bl", "   ", "   ", "#  "),
        SQUARE_BOTTOM_RIGHT("square_bottom_right", "br", "   ", "   ", "  #"), SQUARE_TOP_LEFT("square_top_left", "tl", "#  ", "   ", "   "),
        SQUARE_TOP_RIGHT("square_top_right", "tr", "  #", "   ", "   "), STRIPE_BOTTOM("stripe_bottom", "bs", "   ", "   ", "###"),
        STRIPE_TOP("stripe_top", "ts", "###", "   ", "   "), STRIPE_LEFT("stripe_left", "ls", "#  ", "#  ", "#  "),
        STRIPE_RIGHT("stripe_right", "rs", "  #", "  #", "  #"), STRIPE_CENTER("stripe_center", "cs", " # ", " # ", " # "),
        STRIPE_MIDDLE("stripe_middle", "ms", "   ", "###", "   "), CROSS("cross", "cr", "# #", " # ", "# #"),
        STRAIGHT_CROSS("straight_cross", "sc", " # ", "###", " # "), BORDER("border", "bo", "###", "# #", "###"),
        CREEPER("creeper", "cre", "skull", 4), SKULL("skull", "sku", "skull", 1), FLOWER("flower", "flo", "red_flower", 8),
        MOJANG("mojang", "moj", "golden_apple", 1);

        /** The crafting grid of dyes that adds the pattern (rows of 3; '#' a dye), or null. */
        private final String[] pattern;
        /** The item name and damage of the one ingredient that adds the pattern (with an optional dye), or null. */
        private final String ingredientName;
        private final int ingredientDamage;

        BannerPattern(String name, String id, String... pattern) {
            this(name, id, pattern.length == 0 ? null : pattern, null, 0);
        }

        BannerPattern(String name, String id, String ingredientName, int ingredientDamage) {
            this(name, id, null, ingredientName, ingredientDamage);
        }

        BannerPattern(String name, String id, String[] pattern, String ingredientName, int ingredientDamage) {
            this.patternName = name;
            this.patternID = id;
            this.pattern = pattern;
            this.ingredientName = ingredientName;
            this.ingredientDamage = ingredientDamage;
        }

        public boolean isCraftable() {
            return pattern != null || ingredientName != null;
        }

        public boolean isShapeless() {
            return ingredientName != null;
        }

        public String[] getPattern() {
            return pattern;
        }

        public ItemStack getIngredient() {
            return new ItemStack(client.game.item.Item.getByName(ingredientName), 1, ingredientDamage);
        }

        private final String patternName;
        private final String patternID;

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
