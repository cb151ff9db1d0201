// Stand-in for the game's armour dye recipe: one piece of leather armour and one or more dyes give the
// piece coloured with the average of its colour and the dyes' (display.color in its tag).
package game.core.item.crafting;

import __i.__s.__i.Items;
import client.game.inventory.CraftingContainer;
import client.game.item.ItemArmor;
import client.game.item.ItemStack;
import client.game.item.crafting.Recipe;
import game.core.item.WoolColor;
import game.core.nbt.CompoundTag;
import game.core.world.Level;

public class ArmorDyeRecipe implements Recipe {
    @Override
    public boolean matches(CraftingContainer inv, Level worldIn) {
        return assemble(inv) != null;
    }

    @Override
    public ItemStack assemble(CraftingContainer inv) {
        ItemStack armor = null;
        int red = 0, green = 0, blue = 0, colours = 0, brightest = 0;
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (stack == null) {
                continue;
            }
            int colour;
            if (stack.getItem() instanceof ItemArmor && ((ItemArmor) stack.getItem()).getArmorMaterial() == ItemArmor.ArmorMaterial.LEATHER) {
                if (armor != null) {
                    return null;
                }
                armor = stack.copy();
                armor.stackSize = 1;
                CompoundTag display = stack.getSubCompound("display", false);
                if (display == null || !display.hasKey("color")) {
                    continue;
                }
                colour = display.getInteger("color");
            } else if (stack.getItem() == Items.dye) {
                colour = WoolColor.byInvertedId(stack.getMetadata()).getColor().colorValue;
            } else {
                return null;
            }
            int r = colour >> 16 & 255, g = colour >> 8 & 255, b = colour & 255;
            brightest += Math.max(r, Math.max(g, b));
            red += r;
            green += g;
            blue += b;
            colours++;
        }
        if (armor == null || colours == 0 || !hasDye(inv)) {
            return null;
        }
        int r = red / colours, g = green / colours, b = blue / colours;
        float scale = (float) (brightest / colours) / (float) Math.max(r, Math.max(g, Math.max(b, 1)));
        armor.getSubCompound("display", true).setInteger("color", ((int) (r * scale) << 16) + ((int) (g * scale) << 8) + (int) (b * scale));
        return armor;
    }

    private static boolean hasDye(CraftingContainer inv) {
        for (int i = 0; i < inv.getContainerSize(); i++) {
            if (inv.getItem(i) != null && inv.getItem(i).getItem() == Items.dye) {
                return true;
            }
        }
        return false;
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
