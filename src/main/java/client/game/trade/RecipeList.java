/*
 * Keeps an ordered list of trades, finds the trade that an offered pair of item stacks can pay
 * for, and converts the list to and from a packet buffer and a compound tag. findRecipe uses
 * matches for item and tag comparison, then checks stack sizes against the required amounts. The
 * packet form is a one-byte count followed by each trade's fields, and read must consume them in
 * exactly the order write produces them.
 */
package client.game.trade;

import java.io.IOException;
import java.util.ArrayList;

import client.game.item.ItemStack;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import client.game.nbt.TagUtil;
import net.minecraft.network.PacketBuffer;

public class RecipeList extends ArrayList<Trade>
{
    public RecipeList()
    {
    }

    /**
     * Appends the trades stored in the compound's Recipes list.
     */
    public RecipeList(CompoundTag compound)
    {
        this.readRecipes(compound);
    }

    /**
     * Checks the recipe at the given index if it is valid, otherwise searches all recipes for one
     * the offered items can pay for.
     */
    public Trade findRecipe(ItemStack firstItem, ItemStack secondItem, int index)
    {
        // A positive, in-range index tests only that one recipe and returns null if it fails; any
        // other index scans the list and returns the first trade that fits.
        if (index > 0 && index < this.size())
        {
            Trade recipe = this.get(index);
            // Item and tag checks come before amounts: a recipe wanting 5 of the first item
            // accepts an offered stack of 7 but rejects one of 4. Without a second cost, the
            // second slot must be empty.
            return this.matches(firstItem, recipe.getBuy()) && (secondItem == null && !recipe.hasBuyB() || recipe.hasBuyB() && this.matches(secondItem, recipe.getBuyB())) && firstItem.stackSize >= recipe.getBuy().stackSize && (!recipe.hasBuyB() || secondItem.stackSize >= recipe.getBuyB().stackSize) ? recipe : null;
        }
        else
        {
            for (int i = 0; i < this.size(); ++i)
            {
                Trade recipe = this.get(i);

                if (this.matches(firstItem, recipe.getBuy()) && firstItem.stackSize >= recipe.getBuy().stackSize && (!recipe.hasBuyB() && secondItem == null || recipe.hasBuyB() && this.matches(secondItem, recipe.getBuyB()) && secondItem.stackSize >= recipe.getBuyB().stackSize))
                {
                    return recipe;
                }
            }

            return null;
        }
    }

    private boolean matches(ItemStack offered, ItemStack required)
    {
        // A required stack without a tag accepts any offered tag, while a tagged requirement needs
        // the offered stack to carry a tag that TagUtil.tagsMatch accepts.
        return !ItemStack.areItemsEqual(offered, required) ? false : !required.hasTagCompound() || offered.hasTagCompound() && TagUtil.tagsMatch(required.getTagCompound(), offered.getTagCompound(), false);
    }

    public void write(PacketBuffer buffer)
    {
        // Only the low 8 bits of the size are sent, and read treats them as an unsigned count from
        // 0 to 255.
        buffer.writeByte((byte)(this.size() & 255));

        for (int i = 0; i < this.size(); ++i)
        {
            Trade recipe = this.get(i);
            buffer.writeItemStackToBuffer(recipe.getBuy());
            buffer.writeItemStackToBuffer(recipe.getSell());
            ItemStack secondItem = recipe.getBuyB();
            // This presence flag tells read whether a third stack follows.
            buffer.writeBoolean(secondItem != null);

            if (secondItem != null)
            {
                buffer.writeItemStackToBuffer(secondItem);
            }

            buffer.writeBoolean(recipe.isDepleted());
            buffer.writeInt(recipe.getUses());
            buffer.writeInt(recipe.getMaxUses());
        }
    }

    public static RecipeList read(PacketBuffer buffer) throws IOException
    {
        RecipeList list = new RecipeList();
        // Masking with 255 turns the signed byte back into an unsigned count.
        int count = buffer.readByte() & 255;

        for (int i = 0; i < count; ++i)
        {
            ItemStack itemToBuy = buffer.readItemStackFromBuffer();
            ItemStack itemToSell = buffer.readItemStackFromBuffer();
            ItemStack secondItem = null;

            if (buffer.readBoolean())
            {
                secondItem = buffer.readItemStackFromBuffer();
            }

            boolean disabled = buffer.readBoolean();
            int toolUses = buffer.readInt();
            int maxTradeUses = buffer.readInt();
            Trade recipe = new Trade(itemToBuy, secondItem, itemToSell, toolUses, maxTradeUses);

            // The disabled flag is not passed to the constructor; it is restored only through
            // markDepleted.
            if (disabled)
            {
                recipe.markDepleted();
            }

            list.add(recipe);
        }

        return list;
    }

    public void readRecipes(CompoundTag compound)
    {
        ListTag recipes = compound.getTagList("Recipes", 10);

        for (int i = 0; i < recipes.tagCount(); ++i)
        {
            CompoundTag recipeTag = recipes.getCompoundTagAt(i);
            this.add(new Trade(recipeTag));
        }
    }

    public CompoundTag writeRecipes()
    {
        CompoundTag compound = new CompoundTag();
        ListTag recipes = new ListTag();

        for (int i = 0; i < this.size(); ++i)
        {
            Trade recipe = this.get(i);
            // Each trade builds its own tag, and the list keeps them under Recipes, the key
            // readRecipes expects.
            recipes.appendTag(recipe.write());
        }

        compound.setTag("Recipes", recipes);
        return compound;
    }
}
