// Stand-in for the game's anvil window: two input slots and the result. The result is the left stack
// renamed (one level) and, with the same item on the right, repaired by what is left of both plus 12%
// (two levels); taking it costs the player those levels, uses up the inputs and wears the anvil (12%:
// one damage step more, or broken after the last).
package client.game.inventory;

import client.game.block.BlockAnvil;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.inventory.Container;
import game.core.inventory.Inventory;
import __i.__s.__u.ItemStackInventory;
import app.game.screen.SingleItemInventory;
import game.core.util.BlockPos;
import game.core.world.World;

/**
 * Repairs only with a second stack of the same item, at a flat two levels plus one to rename; the
 * game also repairs with materials, merges enchantments and adds a cost for earlier work.
 */
public class ContainerAnvil extends Container {
    private final World world;
    private final BlockPos pos;
    private final SingleItemInventory result = new SingleItemInventory();
    public final ItemStackInventory inputSlots = new ItemStackInventory("Repair", false, 2) {
        @Override
        public void setStack(int slot, ItemStack stack) {
            super.setStack(slot, stack);
            updateRepairOutput();
        }
    };
    public int maximumCost;
    private String repairedItemName;

    public ContainerAnvil(Inventory playerInventory, World world, BlockPos pos, Player player) {
        this.world = world;
        this.pos = pos;
        addSlot(inputSlots, 0, 27, 47);
        addSlot(inputSlots, 1, 76, 47);
        addPlayerSlots(playerInventory, 84);
    }

    public ItemStack getResult() {
        return result.getStack(0);
    }

    public void updateItemName(String name) {
        this.repairedItemName = name;
        updateRepairOutput();
    }

    public void updateRepairOutput() {
        ItemStack left = inputSlots.getStackInSlot(0), right = inputSlots.getStackInSlot(1);
        result.setStack(0, null);
        maximumCost = 0;
        if (left == null) {
            return;
        }
        ItemStack out = left.copy();
        int cost = 0;
        if (right != null) {
            if (right.getItem() != left.getItem() || !left.isItemStackDamageable()) {
                return;
            }
            int max = left.getMaxDamage();
            int durability = (max - left.getItemDamage()) + (max - right.getItemDamage()) + max * 12 / 100;
            out.setItemDamage(Math.max(0, max - durability));
            cost += 2;
        }
        // An empty name is skipped here, where the game takes it to clear a custom name.
        if (repairedItemName != null && !repairedItemName.isEmpty() && !repairedItemName.equals(left.getDisplayName())) {
            out.setStackDisplayName(repairedItemName);
            cost += 1;
        }
        if (cost > 0) {
            result.setStack(0, out);
            maximumCost = cost;
        }
    }

    /** Takes the result for the player, who pays its levels; null when there is none or too few levels. */
    public ItemStack takeResult(Player player) {
        if (result.getStack(0) == null || !player.capabilities.isCreativeMode && player.experienceLevel < maximumCost) {
            return null;
        }
        ItemStack taken = result.getStack(0);
        if (!player.capabilities.isCreativeMode) {
            player.experienceLevel -= maximumCost;
        }
        inputSlots.setInventorySlotContents(0, null);
        inputSlots.setInventorySlotContents(1, null);
        BlockState anvil = world.getBlockState(pos);
        if (!player.capabilities.isCreativeMode && anvil.getBlock() == Blocks.ANVIL && world.rand.nextFloat() < 0.12F) {
            int damage = anvil.getValue(BlockAnvil.DAMAGE) + 1;
            if (damage > 2) {
                world.setBlockToAir(pos);
                world.playEvent(1020, pos, 0);
            } else {
                world.setBlockState(pos, anvil.withProperty(BlockAnvil.DAMAGE, damage), 2);
                world.playEvent(1021, pos, 0);
            }
        }
        return taken;
    }
}
