// Stand-in for the game's food item: right-clicked, the player starts eating it (32 ticks); when
// the eating is done the item's finish hook (dispense) uses one up and fills the player's food.
package __i.__s.__m;

import client.game.creativetab.ItemGroup;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.entity.player.Player;
import game.core.world.World;

public class ItemDispenseBehavior extends Item {
    private final int healAmount;
    private final boolean isWolfsFavoriteMeat;

    public ItemDispenseBehavior(int healAmount, boolean isWolfsFavoriteMeat) {
        this.healAmount = healAmount;
        this.isWolfsFavoriteMeat = isWolfsFavoriteMeat;
        this.setCreativeTab(ItemGroup.food);
    }

    public int getHealAmount() {
        return healAmount;
    }

    public boolean isWolfsFavoriteMeat() {
        return isWolfsFavoriteMeat;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, Player player) {
        if (player.capabilities.isCreativeMode || player.getFoodStats().foodLevel < 20) {
            player.setItemInUse(stack, 32);
        }
        return stack;
    }

    @Override
    public ItemStack onItemUseFinish(ItemStack stack, World world, Player player) {
        return this.dispense(stack, world, player);
    }

    /** Eats one: fills the player's food by the heal amount (at most 20). */
    public ItemStack dispense(ItemStack stack, World world, Player player) {
        stack.stackSize--;
        // Only the food level rises; the game's food also adds saturation, which this stub never
        // sets.
        player.getFoodStats().foodLevel = Math.min(player.getFoodStats().foodLevel + healAmount, 20);
        world.playSound(player, "random.burp", 0.5F, world.rand.nextFloat() * 0.1F + 0.9F);
        return stack;
    }
}
