// Stand-in for the game's fireworks recipe: one paper and one to three gunpowder give three rockets
// whose flight (Fireworks.Flight in the tag) is the number of gunpowder.
package game.core.item.crafting;

import __i.__s.__i.Items;
import client.game.inventory.CraftingContainer;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.item.crafting.Recipe;
import game.core.world.Level;

public class FireworksRecipe implements Recipe {
    @Override
    public boolean matches(CraftingContainer inv, Level worldIn) {
        return assemble(inv) != null;
    }

    @Override
    public ItemStack assemble(CraftingContainer inv) {
        int paper = 0, gunpowder = 0;
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (stack == null) {
                continue;
            }
            if (stack.getItem() == Items.paper) {
                paper++;
            } else if (stack.getItem() == Items.gunpowder) {
                gunpowder++;
            } else {
                // Other items fail; the game's recipe also takes firework stars.
                return null;
            }
        }
        if (paper != 1 || gunpowder < 1 || gunpowder > 3) {
            return null;
        }
        ItemStack rockets = new ItemStack(Item.getByName("fireworks"), 3);
        // Stored as an int, where the game's recipe sets a byte; getByte here then reads 0.
        rockets.getSubCompound("Fireworks", true).setInteger("Flight", gunpowder);
        return rockets;
    }

    @Override
    public int size() {
        return 10;
    }

    @Override
    public ItemStack getResultItem() {
        return null;
    }

    @Override
    public ItemStack[] getRemainingItems(CraftingContainer inv) {
        return new ItemStack[inv.getContainerSize()];
    }
}
