// Stand-in for the game's enchanting window: one slot for the item, the player's inventory, and the table's
// offer: a level and the first enchantment (clue) for each of three rows, from the bookshelves around the
// table (a block apart, on its level and the one above) and the player's enchantment seed.
package game.common.inventory;

import client.game.init.Blocks;
import client.game.item.ItemStack;
import game.core.enchantment.EnchantmentEntry;
import game.core.enchantment.EnchantmentHelper;
import game.core.entity.player.InventoryPlayer;
import game.core.entity.player.Player;
import game.core.inventory.Container;
import game.core.inventory.Inventory;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.List;
import java.util.Random;

public class ContainerEnchantment extends Container {
    public final InventoryPlayer playerInventory;
    public final World world;
    public final BlockPos position;
    public final int[] enchantLevels = new int[3];
    public final int[] enchantClue = {-1, -1, -1};
    private final Random rand = new Random();
    private final ItemStack[] item = new ItemStack[1];

    public final Inventory table = new Inventory() {
        public int getSizeInventory() {
            return 1;
        }

        public ItemStack getStackInSlot(int slot) {
            return item[0];
        }

        public ItemStack decrStackSize(int slot, int count) {
            ItemStack taken = item[0] == null ? null : item[0].split(count);
            markDirty();
            return taken;
        }

        public void setInventorySlotContents(int slot, ItemStack stack) {
            item[0] = stack;
        }

        public boolean isItemValidForSlot(int slot, ItemStack stack) {
            return true;
        }

        public void markDirty() {
            onCraftMatrixChanged();
        }

        public String getName() {
            return "Enchant";
        }
    };

    public ContainerEnchantment(InventoryPlayer playerInventory, World world, BlockPos position) {
        this.playerInventory = playerInventory;
        this.world = world;
        this.position = position;
        addSlot(table, 0, 25, 47);
        addPlayerSlots(playerInventory, 84);
    }

    /** The item changed: each row's level and clue are worked out again (none for an item the table does not take). */
    public void onCraftMatrixChanged() {
        ItemStack stack = item[0];
        for (int row = 0; row < 3; row++) {
            enchantLevels[row] = 0;
            enchantClue[row] = -1;
        }
        if (stack == null || !stack.isItemEnchantable()) {
            return;
        }
        rand.setSeed(playerInventory.player.enchantmentSeed);
        int bookshelves = 0;
        for (int dz = -1; dz <= 1; dz++) {
            for (int dx = -1; dx <= 1; dx++) {
                if ((dz != 0 || dx != 0) && world.isAirBlock(position.add(dx, 0, dz)) && world.isAirBlock(position.add(dx, 1, dz))) {
                    bookshelves += isBookshelf(position.add(dx * 2, 0, dz * 2)) + isBookshelf(position.add(dx * 2, 1, dz * 2));
                    if (dx != 0 && dz != 0) {
                        bookshelves += isBookshelf(position.add(dx * 2, 0, dz)) + isBookshelf(position.add(dx * 2, 1, dz))
                                + isBookshelf(position.add(dx, 0, dz * 2)) + isBookshelf(position.add(dx, 1, dz * 2));
                    }
                }
            }
        }
        for (int row = 0; row < 3; row++) {
            enchantLevels[row] = EnchantmentHelper.calcItemStackEnchantability(rand, row, bookshelves, stack);
            if (enchantLevels[row] < row + 1) {
                enchantLevels[row] = 0;
            } else {
                List<EnchantmentEntry> list = enchantments(stack, row, enchantLevels[row]);
                enchantClue[row] = list != null && !list.isEmpty() ? list.get(0).enchantment.id : -1;
            }
        }
    }

    private int isBookshelf(BlockPos pos) {
        return world.getBlockState(pos).getBlock() == Blocks.BOOKSHELF ? 1 : 0;
    }

    /** The enchantments that a row gives, the same for one seed until the player enchants something. */
    private List<EnchantmentEntry> enchantments(ItemStack stack, int row, int level) {
        rand.setSeed(playerInventory.player.enchantmentSeed + row);
        return EnchantmentHelper.buildEnchantmentList(rand, stack, level);
    }

    /** Enchants the item with a row's offer when the player has the levels (or is in creative mode), which it costs. */
    public boolean enchantItem(Player player, int row) {
        ItemStack stack = item[0];
        int level = enchantLevels[row];
        if (stack == null || level <= 0 || (player.experienceLevel < level && !player.capabilities.isCreativeMode)) {
            return false;
        }
        List<EnchantmentEntry> list = enchantments(stack, row, level);
        if (list == null) {
            return false;
        }
        if (!player.capabilities.isCreativeMode) {
            player.experienceLevel -= row + 1;
        }
        for (EnchantmentEntry entry : list) {
            stack.addEnchantment(entry.enchantment, entry.level);
        }
        player.enchantmentSeed = player.getRNG().nextInt();
        onCraftMatrixChanged();
        return true;
    }
}
