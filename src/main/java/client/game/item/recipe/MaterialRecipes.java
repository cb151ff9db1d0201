/*
 * Registers two-way storage recipes: for each row of the table, nine of the material in a full 3x3
 * grid craft one storage block, and one block crafts back that nine-item stack. A
 * nugget-to-material pair is then added the same way by hand, after the loop.
 */
package client.game.item.recipe;

import game.core.item.ItemLike;
import __i.__s.__i.Items;
import client.game.content.Materials;
import client.game.item.Holders;
import client.game.item.ItemStack;
import client.game.item.crafting.RecipeBook;

public class MaterialRecipes {
    // Each entry pairs a storage block with the nine-item stack it is packed from and unpacked into.
    private Object[][] recipes = new Object[][]{
            {Items.TIER_FIVE_STORAGE_BLOCK, new ItemStack(Materials.TIER_FIVE_MATERIAL, 9)},
            {Items.TIER_THREE_STORAGE_BLOCK, new ItemStack(Materials.TIER_THREE_MATERIAL, 9)},
            {Items.TIER_FOUR_STORAGE_BLOCK, new ItemStack(Materials.TIER_FOUR_MATERIAL, 9)},
            {Items.FOURTH_STORAGE_BLOCK, new ItemStack(Materials.FOURTH_STORED_MATERIAL, 9)},
            {Items.FIFTH_STORAGE_BLOCK, new ItemStack(Materials.FIFTH_STORED_MATERIAL, 9, Holders.INSTANCE.getCount())},
            {Items.SIXTH_STORAGE_BLOCK, new ItemStack(Materials.SIXTH_STORED_MATERIAL, 9)},
            {Items.SEVENTH_STORAGE_BLOCK, new ItemStack(Materials.SEVENTH_STORED_MATERIAL, 9, 0)},
            {Items.EIGHTH_STORAGE_BLOCK, new ItemStack(Materials.EIGHTH_STORED_MATERIAL, 9)},
            {Items.NINTH_STORAGE_BLOCK, new ItemStack(Materials.NINTH_STORED_MATERIAL, 9)},
    };

    /**
     * Both casts rely on column 0 of each row holding an ItemLike and column 1 an ItemStack; any
     * other type throws ClassCastException.
     */
    public void addRecipes(RecipeBook registry) {
        for (int i = 0; i < recipes.length; i++) {
            ItemLike result = (ItemLike) recipes[i][0];
            ItemStack mat = (ItemStack) recipes[i][1];
            registry.addShaped(
                    new ItemStack(result),
                    "###",
                    "###",
                    "###",
                    '#', mat);
            // The reverse recipe hands back the table's own stack, so its output count is nine;
            // the same stack object also serves as the ingredient in the grid recipe above.
            registry.addShaped(mat, "#", '#', result);
        }
        // Nine tier-five nuggets make one tier-five material, and the next recipe turns one
        // material back into nine nuggets.
        registry.addShaped(
                new ItemStack(Materials.TIER_FIVE_MATERIAL),
                "###",
                "###",
                "###",
                '#', Materials.TIER_FIVE_NUGGET);
        registry.addShaped(
                new ItemStack(Materials.TIER_FIVE_NUGGET, 9),
                "#",
                '#', Materials.TIER_FIVE_MATERIAL);
    }
}
