// Stand-in for the game's tool materials: uses before breaking, digging speed, added attack damage,
// enchantability, and the item that repairs the tool.
package app.game.item;

import client.game.item.Item;

public enum ToolStack {
    WOOD(59, 2.0F, 0.0F, 15, "planks"),
    STONE(131, 4.0F, 1.0F, 5, "cobblestone"),
    IRON(250, 6.0F, 2.0F, 14, "iron_ingot"),
    DIAMOND(1561, 8.0F, 3.0F, 10, "diamond"),
    GOLD(32, 12.0F, 0.0F, 22, "gold_ingot");

    private final int maxUses;
    private final float efficiency;
    private final float damage;
    private final int enchantability;
    private final String repairItem;

    ToolStack(int maxUses, float efficiency, float damage, int enchantability, String repairItem) {
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.damage = damage;
        this.enchantability = enchantability;
        this.repairItem = repairItem;
    }

    /** Uses before the tool breaks. */
    public int getSpeed() {
        return maxUses;
    }

    /** How much faster it digs the blocks it is made for. */
    public float getRange() {
        return efficiency;
    }

    /** Attack damage added to the tool's own. */
    public float getBonus() {
        return damage;
    }

    /** Enchantability. */
    public int getDamage() {
        return enchantability;
    }

    /** The item that repairs the tool. */
    public Item getMaterial() {
        return Item.getByName(repairItem);
    }
}
