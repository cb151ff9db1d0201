// Stand-in for the game's item type: stack size, durability, creative tab, the hooks that item use
// calls (right-click in the air, use on a block, use on and hit of a mob), names and tints, and the
// one item registry with every item of the game (blocks' items under the blocks' ids and names).
package client.game.item;

import __i.__s.__n.BaseFlowerBlock;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import game.engine.entity.attribute.modifier.AttributeModifier;
import game.engine.item.SwordItem;
import __i.__s.__m.ArrowDispenseBehavior;
import __i.__s.__m.ArrowLaunchBehavior;
import app.game.item.ToolStack;
import client.game.block.BlockSlab;
import game.core.block.BlockRedSandstone;
import game.core.block.StoneSlabBlock;
import __i.__s.__m.BowItem;
import client.game.creativetab.ItemGroup;
import client.game.entity.vehicle.Minecart;
import client.game.util.MovingObjectPosition;
import game.common.item.BlockItem;
import game.common.item.StrongholdBase;
import game.common.item.StrongholdPiece;
import game.common.item.StrongholdPortal;
import game.core.block.DecayableLeaves;
import game.common.item.Rarity;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.item.ItemLike;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.ResourceLocation;
import game.core.world.World;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Items are made once by registerItems, block items first from Block's ids below 256 and then the
 * rest, and all are kept in the one Registry by name, by number and, for block items, by block.
 * The hooks return plain defaults, and rayTrace samples the look line instead of tracing it.
 */
public class Item implements ItemLike {
    public static final Registry registry = new Registry();
    /** The registry under the name that other files read. */
    public static final Registry REGISTRY = registry;
    /** The blocks that come in the 16 dye colours, whose items place the colour as metadata. */
    private static final java.util.Set<String> DYED_BLOCKS = new java.util.HashSet<>(java.util.Arrays.asList(
            "wool", "carpet", "stained_hardened_clay", "stained_glass", "stained_glass_pane"));
    /**
     * The items that the tool and storage recipes name by a tier or rank alone (client.game.content.Materials,
     * and the *_BLOCK constants of Items): each is registered as a plain item of its own under that name.
     */
    public static final String[] PLACEHOLDER_ITEMS = {
            "tier_one_pickaxe", "tier_two_pickaxe", "tier_three_pickaxe", "tier_four_pickaxe", "tier_five_pickaxe",
            "tier_one_shovel", "tier_two_shovel", "tier_three_shovel", "tier_four_shovel", "tier_five_shovel",
            "tier_one_axe", "tier_two_axe", "tier_three_axe", "tier_four_axe", "tier_five_axe",
            "tier_one_hoe", "tier_two_hoe", "tier_three_hoe", "tier_four_hoe", "tier_five_hoe",
            "tier_three_material", "tier_four_material", "tier_five_material", "tier_five_nugget", "handle",
            "diagonal_tool", "fourth_stored_material", "fifth_stored_material", "sixth_stored_material", "seventh_stored_material",
            "eighth_stored_material", "ninth_stored_material", "tier_one_tool_block", "tier_two_tool_block", "tier_three_storage_block",
            "tier_four_storage_block", "tier_five_storage_block", "fourth_storage_block", "fifth_storage_block", "sixth_storage_block",
            "seventh_storage_block", "eighth_storage_block", "ninth_storage_block"};
    protected static final Random random = new Random();
    protected static final Random itemRand = random;
    protected int maxStackSize = 64;
    private int maxDamage;
    protected boolean hasSubtypes;
    private ItemGroup creativeTab;
    private String unlocalizedName = "";
    private Item containerItem;

    public Item setMaxStackSize(int size) {
        this.maxStackSize = size;
        return this;
    }

    public int getItemStackLimit() {
        return this.maxStackSize;
    }

    public Item setMaxDamage(int damage) {
        this.maxDamage = damage;
        return this;
    }

    public int getMaxDamage() {
        return this.maxDamage;
    }

    public boolean isDamageable() {
        return this.maxDamage > 0 && !this.hasSubtypes;
    }

    /** What using the item does (nothing, for a plain item). */
    public __i.__s.__i.ItemActions getItemAction(ItemStack stack) {
        return __i.__s.__i.ItemActions.NONE;
    }

    /** How many ticks a use of the item lasts (the other player's use is started for that long; 0 for a plain item). */
    public int getItemUseAction(ItemStack stack) {
        return 0;
    }

    /** How well the item takes enchantments at the enchanting table (0: not at all). */
    public int getItemEnchantability() {
        return 0;
    }

    public Item setHasSubtypes(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public Item setSilent(boolean hasSubtypes) {
        return setHasSubtypes(hasSubtypes);
    }

    public boolean getHasSubtypes() {
        return this.hasSubtypes;
    }

    public Item setCreativeTab(ItemGroup tab) {
        this.creativeTab = tab;
        return this;
    }

    public ItemGroup getCreativeTab() {
        return this.creativeTab;
    }

    /** The stacks that the creative tab lists for this item: one plain stack unless overridden. */
    public void getSubItems(Item item, ItemGroup tab, List<ItemStack> subItems) {
        subItems.add(new ItemStack(item, 1, 0));
    }

    /** The item left in the crafting grid when this one is used up in a recipe (the bucket of a milk bucket). */
    public Item setContainerItem(Item item) {
        this.containerItem = item;
        return this;
    }

    public boolean hasContainerItem() {
        return this.containerItem != null;
    }

    public Item getContainerItem() {
        return this.containerItem;
    }

    public boolean hasCraftingRemainingItem() {
        return hasContainerItem();
    }

    public Item getCraftingRemainingItem() {
        return getContainerItem();
    }

    public boolean isBanner() {
        return hasContainerItem();
    }

    public Item getBannerItem() {
        return getContainerItem();
    }

    /** Whether the item's data lives outside the stack (maps). */
    public boolean isPersistent() {
        return false;
    }

    public boolean isFull3D() {
        return false;
    }

    public boolean isRepairable() {
        return this.isDamageable();
    }

    public boolean isItemUsable(ItemStack stack) {
        return true;
    }

    public Rarity getRarity(ItemStack stack) {
        return stack.isItemEnchanted() ? Rarity.RARE : Rarity.COMMON;
    }

    /** Right-click with no block in reach; returns what the player holds afterwards. */
    public ItemStack onItemRightClick(ItemStack stack, World world, Player player) {
        return stack;
    }

    /** When the player has used the item for its whole use time (eating); returns what the player holds then. */
    public ItemStack onItemUseFinish(ItemStack stack, World world, Player player) {
        return stack;
    }

    /** Use on the face of a block; true when the use did something. */
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        return this.tryPlace(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean tryPlace(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean itemInteractionForEntity(ItemStack stack, Player player, LivingEntity target) {
        return false;
    }

    /** After a stack of this item broke a block; true when the item did something. */
    public boolean onBlockDestroyed(ItemStack stack, World world, Block block, BlockPos pos, LivingEntity player) {
        return false;
    }

    public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public Item setUnlocalizedName(String name) {
        this.unlocalizedName = "item." + name;
        return this;
    }

    public String getUnlocalizedName() {
        return this.unlocalizedName;
    }

    public String getUnlocalizedName(ItemStack stack) {
        return this.getStackTranslationKey(stack);
    }

    /** The name key of a stack (other form of getUnlocalizedName(stack)). */
    public String getStackTranslationKey(ItemStack stack) {
        return this.getUnlocalizedName();
    }

    public String getTranslationKey() {
        return this.getUnlocalizedName();
    }

    public String getItemStackDisplayName(ItemStack stack) {
        return client.game.util.Translator.translate(this.getUnlocalizedName(stack) + ".name").trim();
    }

    public void addInformation(ItemStack stack, Player player, List<String> tooltip, boolean advanced) {
    }

    public int getColorFromItemStack(ItemStack stack, int tintIndex) {
        return this.getColor(stack, tintIndex);
    }

    /** The stack's tint (other form of getColorFromItemStack): white, no tint. */
    public int getColor(ItemStack stack, int tintIndex) {
        return 16777215;
    }

    /** The first block (or, with liquids, liquid) that the player's look meets within 5 blocks. */
    protected MovingObjectPosition rayTrace(World world, Player player, boolean liquids) {
        // Steps every 0.05 blocks along a 5-block look line and checks each new block once, so a
        // thin corner crossed between two samples is missed, unlike the game's exact trace; a
        // block reached diagonally from the last one gets UP as its face from faceBetween.
        float yaw = (float) Math.toRadians(player.rotationYaw);
        float pitch = (float) Math.toRadians(player.rotationPitch);
        double dx = -Math.sin(yaw) * Math.cos(pitch);
        double dy = -Math.sin(pitch);
        double dz = Math.cos(yaw) * Math.cos(pitch);
        double x = player.posX, y = player.posY + player.getEyeHeight(), z = player.posZ;
        BlockPos last = new BlockPos(x, y, z);
        for (double d = 0.0D; d <= 5.0D; d += 0.05D) {
            BlockPos pos = new BlockPos(x + dx * d, y + dy * d, z + dz * d);
            if (pos.equals(last) && d > 0.0D) {
                continue;
            }
            BlockState state = world.getBlockState(pos);
            boolean liquid = state.getMaterial().isLiquid();
            if (liquid ? liquids : state.getMaterial().blocksMovement()) {
                return new MovingObjectPosition(pos, faceBetween(pos, last));
            }
            last = pos;
        }
        return null;
    }

    private static Direction faceBetween(BlockPos hit, BlockPos from) {
        for (Direction facing : Direction.values()) {
            if (hit.offset(facing).equals(from)) {
                return facing;
            }
        }
        return Direction.UP;
    }

    public static int getIdFromItem(Item item) {
        return item == null ? 0 : registry.getIDForObject(item);
    }

    /** getIdFromItem's other name. */
    public static int getId(Item item) {
        return getIdFromItem(item);
    }

    public static Item getItemById(int id) {
        return registry.getObjectById(id);
    }

    /** The attributes that a held stack of the item changes: none but for weapons. */
    public Multimap<String, AttributeModifier> getItemAttributeModifiers() {
        return HashMultimap.create();
    }

    /** How fast a stack of the item breaks the block: 1 (as a hand) but for tools. */
    public float getStrVsBlock(ItemStack stack, Block block) {
        return 1.0F;
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** fromBlock's other name. */
    public static Item fromItem(Block block) {
        return getItemFromBlock(block);
    }

    public static Item fromBlock(Block block) {
        return getItemFromBlock(block);
    }

    public static Item getItemFromBlock(Block block) {
        return registry.byBlock.get(block);
    }

    /** The item of that registry name, else of that number. */
    public static Item getByNameOrId(String name) {
        Item item = getByName(name);
        if (item == null && name.matches("-?\\d+")) {
            item = getItemById(Integer.parseInt(name));
        }
        return item;
    }

    public static Item getByName(String name) {
        return registry.getObject(new ResourceLocation(name));
    }

    private static void register(int id, String name, Item item) {
        registry.register(id, new ResourceLocation(name), item.unlocalizedName.isEmpty() ? item.setUnlocalizedName(name) : item);
    }

    /** Creates every item of the game and registers it: first an item for each block, then the others. */
    public static void registerItems() {
        // Unlike the game's registration, a second call returns here, since registering any name
        // again would throw in Registry.register.
        if (!registry.byName.isEmpty()) {
            return;
        }
        for (int id = 0; id < 256; id++) {
            Block block = Block.getBlockById(id);
            if (block != null) {
                String name = String.valueOf(Block.REGISTRY.getNameForObject(block));
                BlockItem item = DYED_BLOCKS.contains(name) ? new StrongholdBase(block)
                        : block instanceof DecayableLeaves ? new StrongholdPiece((DecayableLeaves) block)
                        : block instanceof StoneSlabBlock || block instanceof BlockRedSandstone ? slabItem(block)
                        : block instanceof BaseFlowerBlock ? flowerItem(block)
                        : block instanceof client.game.block.SkeletonSkullBlock ? new SkullItem(block)
                        : block instanceof client.game.block.BlockAnvil ? new MultiTextureItem(block) {
                            // the anvil's damage goes above its facing in the metadata
                            @Override
                            public int adjustMeta(int damage) {
                                return damage << 2;
                            }
                        }
                        : block instanceof client.game.block.SaplingBlock || block instanceof client.game.block.PlanksBlock || block instanceof __i.__s.__n.CobblestoneWallPart ? new MultiTextureItem(block) : new BlockItem(block);
                registry.register(id, Block.REGISTRY.getNameForObject(block), item);
                registry.byBlock.put(block, item);
            }
        }
        register(256, "iron_shovel", new ToolItem(1.0F, ToolStack.IRON, Material.GROUND, Material.GRASS, Material.SAND));
        register(257, "iron_pickaxe", new ToolItem(2.0F, ToolStack.IRON, Material.ROCK, Material.IRON));
        register(258, "iron_axe", new ToolItem(3.0F, ToolStack.IRON, Material.WOOD));
        register(270, "wooden_pickaxe", new ToolItem(2.0F, ToolStack.WOOD, Material.ROCK, Material.IRON));
        register(260, "apple", new Item().setCreativeTab(ItemGroup.food));
        register(261, "bow", new BowItem());
        register(262, "arrow", new Item().setCreativeTab(ItemGroup.combat));
        register(280, "stick", new Item().setCreativeTab(ItemGroup.materials));
        register(282, "mushroom_stew", new ArrowDispenseBehavior(6));
        register(267, "iron_sword", new SwordItem(2.0F, 250));
        register(276, "diamond_sword", new SwordItem(3.0F, 1561));
        register(283, "golden_sword", new SwordItem(0.0F, 32));
        register(299, "leather_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 1));
        register(306, "iron_helmet", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 0));
        register(307, "iron_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 1));
        register(311, "diamond_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 1));
        register(326, "water_bucket", new app.game.item.ItemBucket(Block.getByName("flowing_water")));
        register(327, "lava_bucket", new app.game.item.ItemBucket(Block.getByName("flowing_lava")));
        register(328, "minecart", new MinecartItem(Minecart.Type.RIDEABLE));
        register(329, "saddle", new HorseArmorWashBehavior());
        register(331, "redstone", new ReedItem(Block.getByName("redstone_wire")).setCreativeTab(ItemGroup.redstone));
        register(345, "compass", new Item().setCreativeTab(ItemGroup.tools));
        register(373, "potion", new PotionItem());
        register(383, "spawn_egg", new ItemMobSpawnBehavior().setUnlocalizedName("monsterPlacer"));
        register(403, "enchanted_book", new EnchantedBookItem());
        register(407, "tnt_minecart", new MinecartItem(Minecart.Type.TNT));
        register(425, "banner", new ItemBanner().setUnlocalizedName("banner"));
        register(399, "nether_star", new Item().setCreativeTab(ItemGroup.materials));
        register(410, "prismarine_crystals", new Item().setCreativeTab(ItemGroup.materials));
        register(1000, "extra_item", new Item());
        // The dungeon chests' loot that no other file uses: plain items.
        String[] loot = {"record_13", "record_cat", "name_tag", "golden_horse_armor", "iron_horse_armor", "diamond_horse_armor"};
        for (int i = 0; i < loot.length; i++) {
            // These get numbers 1500 to 1505, not the game's own ones.
            register(1500 + i, loot[i], new Item().setCreativeTab(ItemGroup.misc));
        }
        registerCraftingItems();
    }

    /** The item of a flower block: it places the flower of its damage value. */
    private static BlockItem flowerItem(Block block) {
        BlockItem item = new BlockItem(block) {
            @Override
            public int adjustMeta(int damage) {
                return damage;
            }
        };
        item.setHasSubtypes(true);
        return item;
    }

    /** The item of a stone or red sandstone slab: it places the single slab and makes a matching one double. */
    private static BlockItem slabItem(Block block) {
        String kind = block instanceof BlockRedSandstone ? "stone_slab2" : "stone_slab";
        return new ArrowLaunchBehavior(block, (BlockSlab) Block.REGISTRY.getObject(new ResourceLocation(kind)),
                (BlockSlab) Block.REGISTRY.getObject(new ResourceLocation("double_" + kind)));
    }

    /** The plain list's items that place a block or hang a painting; the others are plain materials. */
    private static Item placingItem(String name) {
        switch (name) {
            case "string": return new ReedItem(Block.getByName("tripwire")).setCreativeTab(ItemGroup.materials);
            case "flint_and_steel": return new FlintAndSteelItem();
            case "sign": return new SignItem();
            case "painting": return new PaintingItem();
            default: return new Item().setCreativeTab(ItemGroup.materials);
        }
    }

    /** The materials, tools, weapons, armour and other items that the recipes make and use. */
    private static void registerCraftingItems() {
        String[] plain = {"diamond", "iron_ingot", "gold_ingot", "bowl", "string", "feather", "gunpowder", "bread", "flint",
                "painting", "sign", "snowball", "leather", "brick", "clay_ball", "paper", "book", "slime_ball", "egg", "clock",
                "glowstone_dust", "bone", "sugar", "melon", "ender_pearl", "blaze_rod", "gold_nugget", "glass_bottle",
                "blaze_powder", "ender_eye", "speckled_melon", "fire_charge", "item_frame", "carrot", "golden_carrot", "quartz",
                "rabbit_hide", "armor_stand", "lead", "chest_minecart", "furnace_minecart", "hopper_minecart", "boat",
                "fishing_rod", "carrot_on_a_stick", "flint_and_steel", "writable_book", "written_book", "fireworks", "map", "experience_bottle",
                "magma_cream", "ghast_tear", "shears", "shears_damaged", "shears_repair", "emerald",
                "tempt_item_a", "tempt_item_b", "base_drop", "drop_common", "drop_cooked", "drop_raw", "wheat_seeds", "potato"};
        // From here on, numbers come from list order starting at 1001, so diamond gets 1001 and
        // iron_ingot 1002, unlike the fixed numbers above, which are the game's own. Adding or
        // removing a name shifts every later number, through the placeholders, item_1 to item_25
        // and the items after them.
        int id = 1001;
        for (String name : plain) {
            register(id++, name, name.equals("ender_eye") ? new StrongholdPortal() : name.equals("snowball") ? new SnowballItem() : name.equals("boat") ? new BoatItem() : name.equals("hopper_minecart") ? new client.game.item.MinecartItem(Minecart.Type.HOPPER) : name.equals("armor_stand") ? new ArmorStandItem() : name.equals("lead") ? new LeadItem() : name.equals("fishing_rod") ? new FishingRodItem() : placingItem(name));
        }
        getByName("flint_and_steel").setMaxDamage(64).setMaxStackSize(1).setCreativeTab(ItemGroup.tools);
        getByName("shears_repair").setMaxDamage(238).setMaxStackSize(1).setCreativeTab(ItemGroup.tools);
        for (String name : PLACEHOLDER_ITEMS) {
            register(id++, name, new Item().setCreativeTab(ItemGroup.materials));
        }
        for (int i = 1; i <= 25; i++) {
            register(id++, "item_" + i, new Item().setHasSubtypes(true).setCreativeTab(ItemGroup.materials));
        }
        register(id++, "bucket", new app.game.item.ItemBucket(null));
        register(id++, "milk_bucket", new Item().setMaxStackSize(1).setContainerItem(getByName("bucket")).setCreativeTab(ItemGroup.misc));
        register(id++, "coal", new Item().setHasSubtypes(true).setCreativeTab(ItemGroup.materials));
        register(id++, "dye", new app.game.item.ItemDye());
        register(id++, "golden_apple", new Item().setHasSubtypes(true).setCreativeTab(ItemGroup.food));
        register(id++, "filled_map", new FilledMapItem());
        register(id++, "wooden_sword", new SwordItem(0.0F, 59));
        register(id++, "stone_sword", new SwordItem(1.0F, 131));
        register(id++, "leather_helmet", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0));
        register(id++, "leather_leggings", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 2));
        register(id++, "leather_boots", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 3));
        register(id++, "iron_leggings", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2));
        register(id++, "iron_boots", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 3));
    }

    /** The item registry: each item under its name and a number. */
    public static class Registry implements Iterable<Item> {
        private final Map<ResourceLocation, Item> byName = new HashMap<>();
        private final Map<Item, Integer> ids = new IdentityHashMap<>();
        private final Map<Block, Item> byBlock = new IdentityHashMap<>();
        private final List<Item> byId = new ArrayList<>();

        public void register(int id, ResourceLocation name, Item item) {
            // A name given twice throws IllegalStateException here, where the game's registry
            // keeps the later item instead. A number given twice is not checked: byId keeps the
            // later item, while ids keeps both.
            if (byName.containsKey(name)) {
                throw new IllegalStateException("Item " + name + " is already registered");
            }
            byName.put(name, item);
            ids.put(item, id);
            // Pads byId with nulls up to id, so unused numbers give null from getObjectById; with
            // 258 and 260 registered, 259 gives null.
            while (byId.size() <= id) {
                byId.add(null);
            }
            byId.set(id, item);
        }

        public Item getObject(ResourceLocation name) {
            return byName.get(name);
        }

        public ResourceLocation getNameForObject(Item item) {
            for (Map.Entry<ResourceLocation, Item> entry : byName.entrySet()) {
                if (entry.getValue() == item) {
                    return entry.getKey();
                }
            }
            return null;
        }

        public int getIDForObject(Item item) {
            Integer id = ids.get(item);
            return id == null ? -1 : id;
        }

        public Item getObjectById(int id) {
            return id >= 0 && id < byId.size() ? byId.get(id) : null;
        }

        @Override
        public Iterator<Item> iterator() {
            // Iteration includes those null gaps, where the game's registry skips them, so each
            // item must be checked for null.
            return byId.iterator();
        }
    }
}
