// Stand-in for the game's item stack: an item, a count and a damage (metadata) value, with an
// optional tag compound (display name, block entity data). Its use calls go to the item.
package client.game.item;

import com.google.common.collect.Multimap;
import game.core.block.Block;
import game.engine.entity.attribute.modifier.AttributeModifier;
import game.core.item.ItemLike;

import game.core.nbt.CompoundTag;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

public class ItemStack implements app.game.entity.SkullEntity {
    private Item item;
    public int stackSize;
    private int itemDamage;
    private CompoundTag stackTagCompound;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.stackSize = size;
        this.itemDamage = Math.max(damage, 0);
    }

    public ItemStack(ItemLike item) {
        this(item.asItem(), 1, 0);
    }

    /** A stack of an item, or of a block's item. */
    public ItemStack(ItemLike item, int size, int damage) {
        this(item.asItem(), size, damage);
    }

    /** A stack of a block's item. */
    public ItemStack(Block block) {
        this(block, 1, 0);
    }

    public ItemStack(Block block, int size) {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int damage) {
        this(Item.getItemFromBlock(block), size, damage);
    }

    public int getDamageValue() {
        return this.itemDamage;
    }

    /** Whether this stack is of the ingredient's item, with its damage (or any, at 32767). */
    public boolean matchesIngredient(ItemStack ingredient) {
        return ingredient != null && ingredient.item == this.item && (ingredient.itemDamage == Short.MAX_VALUE || ingredient.itemDamage == this.itemDamage);
    }

    /** Whether the stack carries a tag (a banner's patterns). */
    public boolean isPatterned() {
        return hasTagCompound();
    }

    /** How fast the stack breaks the block (1: as fast as a hand). */
    public float getStrVsBlock(Block block) {
        return this.item.getStrVsBlock(this, block);
    }

    public float getStrengthAgainst(Block block) {
        return getStrVsBlock(block);
    }

    /** The attributes that the stack changes while held (a weapon's attack damage). */
    public Multimap<String, AttributeModifier> getAttributeModifiers() {
        // The game's stack first returns the modifiers in its tag's AttributeModifiers list when
        // it has one; this stub always asks the item.
        return this.item.getItemAttributeModifiers();
    }

    public Item getItem() {
        return this.item;
    }

    public int getItemId() {
        return Item.getIdFromItem(item);
    }

    /** Amount of this stack were made (a result taken) by the player: its crafted stat counts them. */
    public void award(World world, app.game.entity.machine.Machine maker, int amount) {
        // The game's stack adds the whole amount to the crafted stat in one call and then calls
        // the item's creation hook; this stub adds the stat once per item and calls no hook.
        for (int i = 0; i < amount; i++) {
            ((Player) maker).addStat(client.game.stats.StatList.objectCraftStats[getItemId()]);
        }
    }

    public int getMetadata() {
        return this.itemDamage;
    }

    public int getItemDamage() {
        return this.itemDamage;
    }

    public int getDamage() {
        return this.itemDamage;
    }

    public void setDamage(int damage) {
        setItemDamage(damage);
    }

    public void setItemDamage(int damage) {
        this.itemDamage = Math.max(damage, 0);
    }

    public int getMaxDamage() {
        return this.item.getMaxDamage();
    }

    public boolean isItemStackDamageable() {
        return this.item.isDamageable();
    }

    public boolean isDamageable() {
        return this.item.isDamageable();
    }

    /** Wears the stack by amount; at more than its durability it breaks (the count drops by one). */
    public void damage(int amount, LivingEntity entity) {
        damageItem(amount, entity);
    }

    /** The stack's item (what a tool's repair material is compared with). */
    public Item getMaterial() {
        return getItem();
    }

    /**
     * Unlike the game's stack, no Unbreaking chance skips any of the wear, no break effect or
     * break stat follows, and the count is not held at zero when it would drop below.
     */
    public void damageItem(int amount, LivingEntity entity) {
        if (!this.isDamageable() || (entity instanceof Player && ((Player) entity).capabilities.isCreativeMode)) {
            return;
        }
        this.itemDamage += amount;
        if (this.itemDamage > this.getMaxDamage()) {
            this.stackSize--;
            this.itemDamage = 0;
        }
    }

    public __i.__s.__i.ItemActions getItemUseAction() {
        return getItem().getItemAction(this);
    }

    /** Makes the stack one of another item (a filled or emptied bucket). */
    public void setItem(Item item) {
        this.item = item;
    }

    /** Wears the stack by amount; true when that breaks it (its damage goes past the maximum). */
    public boolean attemptDamageItem(int amount, java.util.Random random) {
        // The random argument is ignored: the game's stack uses it with the Unbreaking level to
        // skip some of the wear, which never happens here.
        if (!this.isDamageable()) {
            return false;
        }
        this.itemDamage += amount;
        return this.itemDamage > this.getMaxDamage();
    }

    /** split's other name. */
    public ItemStack splitStack(int amount) {
        return split(amount);
    }

    /** Takes up to amount off this stack and returns them as a new stack. */
    public ItemStack split(int amount) {
        // The game's stack takes the full amount even past its count and always copies the tag;
        // this stub takes at most the count and copies the tag only while the stack is not empty.
        int taken = Math.min(amount, this.stackSize);
        ItemStack part = new ItemStack(this.item, taken, this.itemDamage);
        if (this.stackSize > 0 && this.stackTagCompound != null) {
            part.stackTagCompound = this.stackTagCompound.copy();
        }
        this.stackSize -= taken;
        return part;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(this.item, this.stackSize, this.itemDamage);
        if (this.stackTagCompound != null) {
            copy.stackTagCompound = this.stackTagCompound.copy();
        }
        return copy;
    }

    /**
     * The game's stack also adds a use stat for the player when the item reports success; this
     * stub only passes the result on.
     */
    public boolean onItemUse(Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        return this.item.onItemUse(this, player, world, pos, side, hitX, hitY, hitZ);
    }

    public ItemStack useItemRightClick(World world, Player player) {
        return this.item.onItemRightClick(this, world, player);
    }

    public boolean interactWithEntity(Player player, LivingEntity target) {
        return this.item.itemInteractionForEntity(this, player, target);
    }

    public void hitEntity(LivingEntity target, Player attacker) {
        this.item.hitEntity(this, target, attacker);
    }

    /** After the stack broke a block: the item's hook (tools wear). */
    public void onBlockDestroyed(World world, Block block, BlockPos pos, Player player) {
        this.item.onBlockDestroyed(this, world, block, pos, player);
    }

    /** Whether an adventure-mode player may break the block with this stack (its CanDestroy list names it). */
    public boolean canDestroy(Block block) {
        if (this.stackTagCompound == null || !this.stackTagCompound.hasKey("CanDestroy")) {
            return false;
        }
        String name = String.valueOf(Block.REGISTRY.getNameForObject(block));
        game.core.nbt.ListTag names = this.stackTagCompound.getTagList("CanDestroy", 8);
        for (int i = 0; i < names.tagCount(); i++) {
            if (names.getCompoundTagAt(i).getString("id").equals(name)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasTagCompound() {
        return this.stackTagCompound != null;
    }

    public CompoundTag getTagCompound() {
        return this.stackTagCompound;
    }

    public void setTagCompound(CompoundTag tag) {
        this.stackTagCompound = tag;
    }

    /** The compound under key in the stack's tag; made (with the tag) when create is true, else null if missing. */
    public CompoundTag getSubCompound(String key, boolean create) {
        if (this.stackTagCompound != null && this.stackTagCompound.hasKey(key)) {
            return this.stackTagCompound.getCompoundTag(key);
        }
        if (!create) {
            return null;
        }
        CompoundTag sub = new CompoundTag();
        if (this.stackTagCompound == null) {
            this.stackTagCompound = new CompoundTag();
        }
        this.stackTagCompound.setTag(key, sub);
        return sub;
    }

    public CompoundTag getTag() {
        return getTagCompound();
    }

    public void setTag(CompoundTag tag) {
        setTagCompound(tag);
    }

    public CompoundTag getOrCreateTagElement(String key, boolean create) {
        return getSubCompound(key, create);
    }

    /** Adds the enchantment at that level to the stack's "ench" list. */
    public void addEnchantment(__i.__s.__a.Enchantments enchantment, int level) {
        if (this.stackTagCompound == null) {
            this.setTagCompound(new CompoundTag());
        }
        if (!this.stackTagCompound.hasKey("ench")) {
            this.stackTagCompound.setTag("ench", new game.core.nbt.ListTag());
        }
        CompoundTag entry = new CompoundTag();
        // The game stores the id and level as shorts; this stub writes them as ints.
        entry.setInteger("id", enchantment.id);
        entry.setInteger("lvl", level);
        this.stackTagCompound.getTagList("ench", 10).appendTag(entry);
    }

    /** Whether the enchanting table takes the stack: one that wears, alone, not enchanted yet, of an item that takes enchantments. */
    public boolean isItemEnchantable() {
        return getItem().isDamageable() && getMaxStackSize() == 1 && !isItemEnchanted() && getItem().getItemEnchantability() > 0;
    }

    public boolean isItemEnchanted() {
        return this.stackTagCompound != null && this.stackTagCompound.hasKey("ench");
    }

    public boolean hasDisplayName() {
        CompoundTag display = this.getSubCompound("display", false);
        return display != null && display.hasKey("Name");
    }

    public String getDisplayName() {
        return this.hasDisplayName() ? this.getSubCompound("display", false).getString("Name") : this.item.getItemStackDisplayName(this);
    }

    public ItemStack setStackDisplayName(String name) {
        this.getSubCompound("display", true).setString("Name", name);
        return this;
    }

    public boolean hasCustomName() {
        return this.hasDisplayName();
    }

    public String getCustomName() {
        return this.getDisplayName();
    }

    public int getMaxStackSize() {
        return this.item.getItemStackLimit();
    }

    public int getMaxCount() {
        return getMaxStackSize();
    }

    /** Writes the item (by its id), count, damage and tag into tag. */
    public CompoundTag writeToNBT(CompoundTag tag) {
        tag.setInteger("id", Item.registry.getIDForObject(this.item));
        tag.setByte("Count", (byte) this.stackSize);
        // The game writes Damage as a short; this stub writes an int.
        tag.setInteger("Damage", this.itemDamage);
        if (this.stackTagCompound != null) {
            tag.setTag("tag", this.stackTagCompound.copy());
        }
        return tag;
    }

    /** The stack that writeToNBT wrote, or null when its item is not known. */
    public static ItemStack loadFromNBT(CompoundTag tag) {
        Item item = tag.hasKey("id") ? Item.registry.getObjectById(tag.getInteger("id")) : null;
        if (item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, tag.getByte("Count"), tag.getInteger("Damage"));
        if (tag.hasKey("tag", 10)) {
            stack.stackTagCompound = tag.getCompoundTag("tag").copy();
        }
        return stack;
    }

    public CompoundTag save(CompoundTag tag) {
        return writeToNBT(tag);
    }

    /** One of a block's item. */
    public static ItemStack create(Block block) {
        return new ItemStack(block);
    }

    public static ItemStack of(CompoundTag tag) {
        return load(tag);
    }

    public static ItemStack load(CompoundTag tag) {
        return loadFromNBT(tag);
    }

    /** Same item and damage (both null counts as equal). */
    public static boolean areItemsEqual(ItemStack a, ItemStack b) {
        return a == null || b == null ? a == b : a.item == b.item && a.itemDamage == b.itemDamage;
    }

    /** Two stacks that may be merged into one: same item, damage and tag. */
    public static boolean canCombine(ItemStack a, ItemStack b) {
        return a != null && b != null && areItemsEqual(a, b) && areTagsEqual(a, b);
    }

    public static boolean tagsEqual(ItemStack a, ItemStack b) {
        return areTagsEqual(a, b);
    }

    public static boolean areTagsEqual(ItemStack a, ItemStack b) {
        return a.stackTagCompound == null ? b.stackTagCompound == null : a.stackTagCompound.equals(b.stackTagCompound);
    }

    @Override
    public String toString() {
        return this.stackSize + "x" + Item.registry.getIDForObject(this.item) + "@" + this.itemDamage;
    }
}
