/*
 * Builds tool recipes by crossing two tables: each column of items supplies a head material in row
 * 0 and the four tools made from it below. The pattern at row j shapes the tool in items row j+1,
 * with 'X' as the head material and '#' as the handle. One extra two-cell diagonal recipe is added
 * after the loop.
 */
package client.game.item.recipe;

import __i.__s.__i.Items;
import client.game.content.Materials;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.item.crafting.RecipeBook;

public class ToolRecipes {
    public void addRecipes(RecipeBook registry) {
        // Row 0 holds the head materials; each further row holds one tool kind per material column.
        for (int i = 0; i < items[0].length; i++) {
            Object mat = items[0][i];
            // items.length - 1 is four, one per pattern row. For example, i = 2 and j = 0 give
            // TIER_THREE_PICKAXE, shaped "XXX"/" # "/" # " from TIER_THREE_MATERIAL.
            for (int j = 0; j < items.length - 1; j++) {
                Item result = (Item) items[j + 1][i];
                registry.addShaped(
                        new ItemStack(result),
                        patterns[j],
                        '#', Materials.HANDLE,
                        'X', mat);
            }
        }
        registry.addShaped(
                new ItemStack(Materials.DIAGONAL_TOOL),
                " #",
                "# ",
                '#', Materials.TIER_THREE_MATERIAL);
    }

    /**
     * The row order must match items rows 1 to 4 (pickaxe, shovel, axe, hoe); adding a tool row
     * needs a pattern here at the same position.
     */
    private String[][] patterns = {
            {"XXX", " # ", " # "},
            {"X", "#", "#"},
            {"XX", "X#", " #"},
            {"XX", " #", " #"},
    };

    /**
     * Row 0 mixes blocks and materials, so it is typed Object; rows 1 to 4 must hold Item, or the
     * cast in addRecipes fails.
     */
    private Object[][] items = new Object[][]{
            {Items.TIER_ONE_TOOL_BLOCK, Items.TIER_TWO_TOOL_BLOCK, Materials.TIER_THREE_MATERIAL, Materials.TIER_FOUR_MATERIAL, Materials.TIER_FIVE_MATERIAL},
            {Materials.TIER_ONE_PICKAXE, Materials.TIER_TWO_PICKAXE, Materials.TIER_THREE_PICKAXE, Materials.TIER_FOUR_PICKAXE, Materials.TIER_FIVE_PICKAXE},
            {Materials.TIER_ONE_SHOVEL, Materials.TIER_TWO_SHOVEL, Materials.TIER_THREE_SHOVEL, Materials.TIER_FOUR_SHOVEL, Materials.TIER_FIVE_SHOVEL},
            {Materials.TIER_ONE_AXE, Materials.TIER_TWO_AXE, Materials.TIER_THREE_AXE, Materials.TIER_FOUR_AXE, Materials.TIER_FIVE_AXE},
            {Materials.TIER_ONE_HOE, Materials.TIER_TWO_HOE, Materials.TIER_THREE_HOE, Materials.TIER_FOUR_HOE, Materials.TIER_FIVE_HOE},
    };
}
