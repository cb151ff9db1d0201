// Stand-in for the game's villager mob: a mob that holds the trades it offers (the stand-in has no
// careers: however it is made, by generation, an egg or breeding, it starts with two goods that it buys
// for an emerald and two that it sells for emeralds, picked by its random). It is the server's merchant: its
// customer trades in the trade window, which uses its trades (and tells it of the result offered: it says
// yes or no). Hurt by a living entity, it tells the
// village it stands in (which remembers the aggressor; a player loses 1 reputation there). At night it
// walks through its village's doors and, standing in one, passes no door; by day it strolls in its village.
// Very rarely it stares at a horse near by for 400 ticks (AttackNearbyGoal). It ages (a spawn egg used on it
// makes a child); a child now and then plays: it chases another child near by, or runs about (HuntGoal).
// A child near an iron golem that holds a poppy out watches it and, at a random moment, fetches it (ItemTargetGoal).
// It farms (CastSpellGoal): with mobGriefing on it harvests ripe crops on farmland near by while it has room
// in its inventory (8 slots), and plants seeds, carrots or potatoes from it on bare farmland.
package client.game.entity.passive;

import __i.__s.__i.Items;
import client.game.trade.RecipeList;
import game.core.world.World;

public class Villager extends game.world.entity.mob.Mob implements client.game.entity.VillagerInterface, __i.__s.__z.ScreenHandler {
    private RecipeList recipes = new RecipeList();
    private game.core.entity.player.Player customer;
    private final __i.__s.__u.ItemStackInventory inventory = new __i.__s.__u.ItemStackInventory("Items", false, 8);

    public Villager(World world) {
        super(world);
        setSize(0.6F, 1.8F);
        entityName = "Villager";
        goalSelector.addGoal(2, new __i.__s.__z.__mb.RestrictOpenDoorGoal(this));
        goalSelector.addGoal(3, new __i.__s.__z.__mb.MoveThroughVillageGoal(this, 0.6D, true));
        goalSelector.addGoal(5, new __i.__s.__z.__mb.RandomVillageStrollGoal(this, 0.6D));
        goalSelector.addGoal(6, new game.world.entity.goal.BreedGoal(this));
        goalSelector.addGoal(6, new client.game.entity.ai.CastSpellGoal(this, 0.6D));
        goalSelector.addGoal(6, new game.core.entity.goal.AttackNearbyGoal(this));
        goalSelector.addGoal(7, new game.core.entity.ai.ItemTargetGoal(this));
        goalSelector.addGoal(8, new game.world.entity.goal.HuntGoal(this, 0.32D));
        client.game.item.Item[] buys = {Items.paper, Items.string, Items.leather, Items.feather, Items.CARROT};
        client.game.item.Item[] sells = {Items.BREAD, Items.apple, Items.arrow, Items.book, Items.flint};
        int buy = rand.nextInt(buys.length), sell = rand.nextInt(sells.length);
        for (int i = 0; i < 2; i++) {
            recipes.add(new client.game.trade.Trade(new client.game.item.ItemStack(buys[(buy + i) % buys.length], 16 + rand.nextInt(8)), Items.EMERALD));
            recipes.add(new client.game.trade.Trade(new client.game.item.ItemStack(Items.EMERALD, 1 + rand.nextInt(2)), new client.game.item.ItemStack(sells[(sell + i) % sells.length], 1 + rand.nextInt(4))));
        }
    }

    @Override
    public boolean damage(game.core.util.DamageSource source, float amount) {
        boolean hurt = super.damage(source, amount);
        game.core.village.Village village = worldObj.villages.getNearestVillage(new game.core.util.BlockPos(this), 32);
        if (hurt && village != null && source.getEntity() instanceof game.core.entity.LivingEntity) {
            village.recordPosition((game.core.entity.LivingEntity) source.getEntity());
            if (source.getEntity() instanceof game.core.entity.player.Player) {
                village.modifyReputation(((game.core.entity.player.Player) source.getEntity()).getName(), -1);
            }
        }
        return hurt;
    }

    @Override
    public game.core.entity.AgeableMob makeChild(game.core.entity.AgeableMob other) {
        return new Villager(world);
    }

    /** Its own inventory (what it carries, not what it wears). */
    public game.core.inventory.Inventory getVillagerInventory() {
        return inventory;
    }

    /** Whether it holds something to plant. */
    public boolean hasFarmItem() {
        for (int i = 0; i < inventory.getSizeInventory(); i++) {
            client.game.item.ItemStack stack = inventory.getStackInSlot(i);
            if (stack != null && (stack.getItem() == __i.__s.__i.Items.WHEAT_SEEDS || stack.getItem() == __i.__s.__i.Items.CARROT || stack.getItem() == __i.__s.__i.Items.POTATO)) {
                return true;
            }
        }
        return false;
    }

    /** Whether it would harvest: while it has room in its inventory. */
    public boolean wantsToHarvest() {
        for (int i = 0; i < inventory.getSizeInventory(); i++) {
            if (inventory.getStackInSlot(i) == null) {
                return true;
            }
        }
        return false;
    }

    public RecipeList getRecipes() {
        return recipes;
    }

    public game.core.entity.player.Player getCustomer() {
        return customer;
    }

    public void setCustomer(game.core.entity.player.Player customer) {
        this.customer = customer;
    }

    public RecipeList getRecipes(game.core.entity.player.Player player) {
        return recipes;
    }

    public void setRecipes(RecipeList recipes) {
        this.recipes = recipes;
    }

    public void useRecipe(client.game.trade.Trade recipe) {
        recipe.incrementUses();
    }

    public void onItemOffered(client.game.item.ItemStack stack) {
        playSound(stack != null ? "mob.villager.yes" : "mob.villager.no", 1.0F, 1.0F);
    }
}
