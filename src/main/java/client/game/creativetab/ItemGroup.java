/*
 * Defines a fixed set of twelve item groups as anonymous subclasses, each supplying only its icon
 * item and optionally an icon damage value. Every constructor stores the new group in the shared
 * GROUPS array at its index, and that index then fixes its column and whether it sits in the top
 * row. The chaining setters return the same group, so the static initialisers can configure a
 * group in one expression. addItems fills a caller's list from the item registry and, for groups
 * given enchantment types, appends matching enchanted books.
 */
package client.game.creativetab;

import game.core.enchantment.EnchantmentEntry;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.game.item.Item;

import java.util.List;

public abstract class ItemGroup {
    /**
     * Declared before the groups so the array already exists when each group's constructor writes
     * into it. Moved below them, those writes would fail with a NullPointerException. Its length
     * limits valid indexes to 0 through 11.
     */
    public static final ItemGroup[] GROUPS = new ItemGroup[12];
    public static final ItemGroup buildingBlocks = new ItemGroup(0, "buildingBlocks") {
        @Override
        public Item createIcon() {
            return Item.getItemFromBlock(Blocks.BRICK_BLOCK);
        }
    };
    public static final ItemGroup decorations = new ItemGroup(1, "decorations") {
        @Override
        public Item createIcon() {
            return Item.getItemFromBlock(Blocks.DOUBLE_PLANT);
        }

        @Override
        public int getIconDamage() {
            // Overrides the default damage of 0, so the icon stack shows the plant variant with
            // this meta rather than meta 0.
            return client.game.block.BlockDoublePlant.PlantType.PAEONIA.getMeta();
        }
    };
    public static final ItemGroup redstone = new ItemGroup(2, "redstone") {
        @Override
        public Item createIcon() {
            return __i.__s.__i.Items.redstone;
        }
    };
    public static final ItemGroup transportation = new ItemGroup(3, "transportation") {
        @Override
        public Item createIcon() {
            return Item.getItemFromBlock(Blocks.GOLDEN_RAIL);
        }
    };
    /**
     * misc lists only the ALL type, so filterItems adds books just for enchantments whose type is
     * exactly ALL, not for every enchantment.
     */
    public static final ItemGroup misc = new ItemGroup(4, "misc") {
        @Override
        public Item createIcon() {
            return __i.__s.__i.Items.lavaBucket;
        }
    }.setItems(new game.core.enchantment.EnchantmentType[] { game.core.enchantment.EnchantmentType.ALL });
    public static final ItemGroup search = new ItemGroup(5, "search") {
        @Override
        public Item createIcon() {
            return __i.__s.__i.Items.compass;
        }
    }.setIconName("item_search.png");
    public static final ItemGroup food = new ItemGroup(6, "food") {
        @Override
        public Item createIcon() {
            return __i.__s.__i.Items.apple;
        }
    };
    public static final ItemGroup tools = new ItemGroup(7, "tools") {
        @Override
        public Item createIcon() {
            return __i.__s.__i.Items.ironAxe;
        }
    }.setItems(new game.core.enchantment.EnchantmentType[] { game.core.enchantment.EnchantmentType.DIGGER, game.core.enchantment.EnchantmentType.FISHING_ROD, game.core.enchantment.EnchantmentType.BREAKABLE });
    public static final ItemGroup combat = new ItemGroup(8, "combat") {
        @Override
        public Item createIcon() {
            return __i.__s.__i.Items.goldenSword;
        }
    }.setItems(new game.core.enchantment.EnchantmentType[] { game.core.enchantment.EnchantmentType.ARMOR, game.core.enchantment.EnchantmentType.ARMOR_FEET, game.core.enchantment.EnchantmentType.ARMOR_HEAD, game.core.enchantment.EnchantmentType.ARMOR_LEGS, game.core.enchantment.EnchantmentType.ARMOR_TORSO, game.core.enchantment.EnchantmentType.BOW, game.core.enchantment.EnchantmentType.WEAPON });
    public static final ItemGroup brewing = new ItemGroup(9, "brewing") {
        @Override
        public Item createIcon() {
            return __i.__s.__i.Items.potion;
        }
    };
    public static final ItemGroup materials = new ItemGroup(10, "materials") {
        @Override
        public Item createIcon() {
            return __i.__s.__i.Items.stick;
        }
    };
    /**
     * Configured by chaining after construction: it uses its own image, hides its title and turns
     * off scrolling, which no other group here does.
     */
    public static final ItemGroup inventory = new ItemGroup(11, "inventory") {
        @Override
        public Item createIcon() {
            return Item.getItemFromBlock(Blocks.CHEST);
        }
    }.setIconName("inventory.png").hideTitle().disableScrollbar();
    private final int index;
    private final String label;
    /**
     * These defaults hold for every group that never calls the matching setter; only search and
     * inventory change iconName.
     */
    private String iconName = "items.png";
    private boolean showTitle = true;
    private boolean scrollable = true;
    /**
     * Stays null for groups that never call setItems, which makes containsItem return false and
     * makes addItems skip the enchanted books.
     */
    private game.core.enchantment.EnchantmentType[] items;
    private ItemStack iconStack;
    
    public ItemGroup(final int index, final String label) {
        this.index = index;
        this.label = label;
        // Registers the group as a side effect of construction. An index already in use replaces
        // the earlier group, and one outside 0 to 11 throws ArrayIndexOutOfBoundsException.
        GROUPS[index] = this;
    }
    
    public int getIndex() {
        return this.index;
    }
    
    public String getLabel() {
        return this.label;
    }
    
    /**
     * For the label "food" this yields "itemGroup.food".
     */
    public String getTranslationKey() {
        return new StringBuilder().append("itemGroup.").append(this.getLabel()).toString();
    }
    
    /**
     * Built on the first call and cached, so createIcon and getIconDamage run at most once per
     * group and later calls return the same stack object.
     */
    public ItemStack getIconStack() {
        if (this.iconStack == null) {
            this.iconStack = new ItemStack(this.createIcon(), 1, this.getIconDamage());
        }
        return this.iconStack;
    }
    
    public abstract Item createIcon();
    
    public int getIconDamage() {
        return 0;
    }
    
    public String getIconName() {
        return this.iconName;
    }
    
    public ItemGroup setIconName(final String iconName) {
        this.iconName = iconName;
        return this;
    }
    
    public boolean isScrollable() {
        return this.scrollable;
    }
    
    public ItemGroup disableScrollbar() {
        this.scrollable = false;
        return this;
    }
    
    public boolean isShowTitle() {
        return this.showTitle;
    }
    
    public ItemGroup hideTitle() {
        this.showTitle = false;
        return this;
    }
    
    // Groups are laid out six to a row.
    public int getColumn() {
        // For example, index 8 (combat) gives column 2, and isTopRow is false since 8 is not below
        // 6.
        return this.index % 6;
    }
    
    public boolean isTopRow() {
        if (this.index < 6) {
            return true;
        }
        return false;
    }
    
    public game.core.enchantment.EnchantmentType[] getItems() {
        return this.items;
    }
    
    public ItemGroup setItems(final game.core.enchantment.EnchantmentType... items) {
        this.items = items;
        return this;
    }
    
    /**
     * Compares by reference, which is sufficient for enum constants; with no types set it answers
     * false for any argument.
     */
    public boolean containsItem(final game.core.enchantment.EnchantmentType item) {
        if (this.items == null) {
            return false;
        }
        for (final game.core.enchantment.EnchantmentType element : this.items) {
            if (element == item) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Appends to the caller's list rather than clearing it. Each registered item whose creative
     * tab is this group adds its own variants through getSubItems, and the enchanted books come
     * after all of them.
     */
    public void addItems(final List<ItemStack> list) {
        for (final Item item : Item.registry) {
            if (item != null && item.getCreativeTab() == this) {
                item.getSubItems(item, this, list);
            }
        }
        if (this.getItems() != null) {
            this.filterItems(list, this.getItems());
        }
    }
    
    // Adds a max-level enchanted book for every enchantment whose type is one of the given types.
    public void filterItems(final List<ItemStack> list, final game.core.enchantment.EnchantmentType... types) {
        for (final __i.__s.__a.Enchantments item2 : __i.__s.__a.Enchantments.VALUES)
            {
            // Skips empty slots in VALUES and enchantments without a type before any matching is
            // tried.
            if (item2 == null || item2.type == null) {
                continue;
            }
            boolean found = false;
            // Stops at the first matching type, so an enchantment is added at most once even if
            // the given types repeat.
            for (int j = 0; j < types.length && !found; ++j) {
                if (item2.type == types[j]) {
                    found = true;
                }
            }
            if (!found) {
                continue;
            }
            // Each book holds a single entry at that enchantment's maximum level, so an
            // enchantment whose maximum is 5 yields only one book, at level 5.
            list.add(__i.__s.__i.Items.enchantedBook.getEnchantedItemStack(new EnchantmentEntry(item2, item2.getMaxLevel())));
        }
    }
}
