// Stand-in for the game's material and tool item constants under the names that the tool and storage
// recipes use. The names say a tier or a rank, not which item each is: each is an item of its own,
// registered under its own name (Item.PLACEHOLDER_ITEMS), read when this class is first used.
package client.game.content;

import client.game.item.Item;

/**
 * Holds thirty-two item constants, each looked up once through Item.getByName by its own name when
 * the class is first initialized; the names give a tier, a rank or a use in the recipes, not which
 * item each is.
 */
public class Materials {
    public static final Item TIER_ONE_PICKAXE = Item.getByName("tier_one_pickaxe");
    public static final Item TIER_TWO_PICKAXE = Item.getByName("tier_two_pickaxe");
    public static final Item TIER_THREE_PICKAXE = Item.getByName("tier_three_pickaxe");
    public static final Item TIER_FOUR_PICKAXE = Item.getByName("tier_four_pickaxe");
    public static final Item TIER_FIVE_PICKAXE = Item.getByName("tier_five_pickaxe");
    public static final Item TIER_ONE_SHOVEL = Item.getByName("tier_one_shovel");
    public static final Item TIER_TWO_SHOVEL = Item.getByName("tier_two_shovel");
    public static final Item TIER_THREE_SHOVEL = Item.getByName("tier_three_shovel");
    public static final Item TIER_FOUR_SHOVEL = Item.getByName("tier_four_shovel");
    public static final Item TIER_FIVE_SHOVEL = Item.getByName("tier_five_shovel");
    public static final Item TIER_ONE_AXE = Item.getByName("tier_one_axe");
    public static final Item TIER_TWO_AXE = Item.getByName("tier_two_axe");
    public static final Item TIER_THREE_AXE = Item.getByName("tier_three_axe");
    public static final Item TIER_FOUR_AXE = Item.getByName("tier_four_axe");
    public static final Item TIER_FIVE_AXE = Item.getByName("tier_five_axe");
    public static final Item TIER_ONE_HOE = Item.getByName("tier_one_hoe");
    public static final Item TIER_TWO_HOE = Item.getByName("tier_two_hoe");
    public static final Item TIER_THREE_HOE = Item.getByName("tier_three_hoe");
    public static final Item TIER_FOUR_HOE = Item.getByName("tier_four_hoe");
    public static final Item TIER_FIVE_HOE = Item.getByName("tier_five_hoe");
    public static final Item TIER_THREE_MATERIAL = Item.getByName("tier_three_material");
    public static final Item TIER_FOUR_MATERIAL = Item.getByName("tier_four_material");
    public static final Item TIER_FIVE_MATERIAL = Item.getByName("tier_five_material");
    public static final Item TIER_FIVE_NUGGET = Item.getByName("tier_five_nugget");
    public static final Item HANDLE = Item.getByName("handle");
    public static final Item DIAGONAL_TOOL = Item.getByName("diagonal_tool");
    public static final Item FOURTH_STORED_MATERIAL = Item.getByName("fourth_stored_material");
    public static final Item FIFTH_STORED_MATERIAL = Item.getByName("fifth_stored_material");
    public static final Item SIXTH_STORED_MATERIAL = Item.getByName("sixth_stored_material");
    public static final Item SEVENTH_STORED_MATERIAL = Item.getByName("seventh_stored_material");
    public static final Item EIGHTH_STORED_MATERIAL = Item.getByName("eighth_stored_material");
    public static final Item NINTH_STORED_MATERIAL = Item.getByName("ninth_stored_material");
}
