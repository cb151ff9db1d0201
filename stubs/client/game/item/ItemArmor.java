// Stand-in for the game's armour piece: its type (0 helmet, 1 chestplate, 2 leggings, 3 boots) and
// its material, which gives the damage reduction and durability of each type and the enchantability.
package client.game.item;

import client.game.creativetab.ItemGroup;
import game.core.nbt.CompoundTag;

public class ItemArmor extends Item {
    public enum ArmorMaterial {
        LEATHER(5, 15, 1, 3, 2, 1), CHAIN(15, 12, 2, 5, 4, 1), IRON(15, 9, 2, 6, 5, 2), GOLD(7, 25, 2, 5, 3, 1), DIAMOND(33, 10, 3, 8, 6, 3);

        private final int durability, enchantability;
        private final int[] reduction;

        ArmorMaterial(int durability, int enchantability, int... reduction) {
            this.durability = durability;
            this.enchantability = enchantability;
            this.reduction = reduction;
        }

        public int getDamageReductionAmount(int armorType) {
            return reduction[armorType];
        }
    }

    private static final int[] MAX_DAMAGE = {11, 16, 15, 13};
    public final int armorType;
    /** The armour slot (armorType's other name): 0 head to 3 feet. */
    public final int slot;
    private final ArmorMaterial material;

    /**
     * Unlike the game's armour piece, whose constructor also registers a dispenser behaviour so a
     * dispenser can put the piece on a nearby player, this stub registers none.
     */
    public ItemArmor(ArmorMaterial material, int armorType) {
        this.material = material;
        this.armorType = armorType;
        this.slot = armorType;
        this.setMaxStackSize(1);
        this.setMaxDamage(MAX_DAMAGE[armorType] * material.durability);
        this.setCreativeTab(ItemGroup.combat);
    }

    public ArmorMaterial getArmorMaterial() {
        return material;
    }

    @Override
    public int getItemEnchantability() {
        return material.enchantability;
    }

    /** Whether a leather piece is dyed: its display compound holds a colour. */
    public boolean hasColor(ItemStack stack) {
        CompoundTag display = stack.getSubCompound("display", false);
        return material == ArmorMaterial.LEATHER && display != null && display.hasKey("color");
    }

    /** Washes the dye off a leather piece. */
    public void removeColor(ItemStack stack) {
        CompoundTag display = stack.getSubCompound("display", false);
        if (material == ArmorMaterial.LEATHER && display != null) {
            display.removeTag("color");
        }
    }
}
