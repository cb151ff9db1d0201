// Stand-in for the game's crafting-block recipe group: chest, furnace, crafting table, sandstone and
// stone bricks.
package game.core.item.crafting;

import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.game.item.crafting.RecipeBook;

public class CraftingRecipes {
    /**
     * Only five recipes; the game's group also adds ender chests, quartz and more.
     */
    public void addRecipes(RecipeBook registry) {
        registry.addShaped(new ItemStack(Blocks.CHEST), "###", "# #", "###", '#', Blocks.PLANKS);
        registry.addShaped(new ItemStack(Blocks.FURNACE), "###", "# #", "###", '#', Blocks.COBBLESTONE);
        registry.addShaped(new ItemStack(Blocks.CRAFTING_TABLE), "##", "##", '#', Blocks.PLANKS);
        registry.addShaped(new ItemStack(Blocks.SANDSTONE), "##", "##", '#', new ItemStack(Blocks.SAND, 1, 0));
        registry.addShaped(new ItemStack(Blocks.STONEBRICK, 4), "##", "##", '#', new ItemStack(Blocks.STONE, 1, 0));
    }
}
