// Stand-in for the game's player entity: a living entity with a profile name, an inventory whose
// selected slot is the held item, capabilities (creative mode, may edit the world) and stats.
package game.core.entity.player;

import client.game.item.ItemStack;
import client.game.stats.StatList;
import game.core.entity.LivingEntity;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

import java.util.HashMap;
import java.util.Map;

public class Player extends LivingEntity {
    private final String name;
    public final InventoryPlayer inventory = new InventoryPlayer();
    public final PlayerCapabilities capabilities = new PlayerCapabilities();
    /** Each stat's count. */
    public final Map<StatList.Stat, Integer> stats = new HashMap<>();
    protected final FoodStats foodStats = new FoodStats();
    private ItemStack itemInUse;
    private int itemInUseCount;

    public Player(World world, String name) {
        super(world);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ItemStack getHeldItem() {
        return inventory.getCurrentItem();
    }

    public ItemStack getCurrentEquippedItem() {
        return inventory.getCurrentItem();
    }

    public void destroyCurrentEquippedItem() {
        inventory.mainInventory[inventory.currentItem] = null;
    }

    public boolean canPlayerEdit(BlockPos pos, Direction side, ItemStack stack) {
        return capabilities.allowEdit;
    }

    public void addStat(StatList.Stat stat) {
        if (stat != null) {
            stats.merge(stat, 1, Integer::sum);
        }
    }

    public void setItemInUse(ItemStack stack, int duration) {
        itemInUse = stack;
        itemInUseCount = duration;
    }

    public FoodStats getFoodStats() {
        return foodStats;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        updateItemUse();
    }

    /** Counts down the use of the held item: when it is done, the item's finish hook says what is held then. */
    protected void updateItemUse() {
        if (itemInUse != null) {
            if (itemInUse != getHeldItem()) {
                stopUsing();
            } else if (--itemInUseCount <= 0) {
                ItemStack result = itemInUse.getItem().onItemUseFinish(itemInUse, worldObj, this);
                inventory.mainInventory[inventory.currentItem] = result != null && result.stackSize > 0 ? result : null;
                stopUsing();
            }
        }
    }

    public boolean isUsingItem() {
        return itemInUse != null;
    }

    public void stopUsing() {
        itemInUse = null;
    }
}
