/*
 * Fills a recipe book with colour recipes: dyed wool, stained clay, glass and panes, dyes made
 * from flowers, bone and other dyes, and carpets. All work happens in the single register method,
 * which only calls addShapeless and addShaped on the book it is given and keeps no state of its
 * own. Colour travels in each stack's metadata value. Dye metas come from WoolColor.getInvertedId,
 * and flower and plant metas come from the type enums' getMeta.
 */
package game.core.item.crafting;

import client.game.block.BlockDoublePlant;
import __i.__s.__n.BaseFlowerBlock;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.item.crafting.RecipeBook;
import game.core.item.WoolColor;
import game.core.registry.BlockRegistry;
import __i.__s.__i.Items;

public class RecipeRegistrar {
  /**
   * The book must not be null, since every line calls into it. Calling this twice adds each recipe
   * again.
   */
  public void register(RecipeBook c) {
    // dyed wool, clay, glass and panes
    for(int i = 0; i < 16; i++) {
      // The wool meta and the dye meta always add up to 15. For example, at i = 3 the recipe takes
      // dye meta 12 and wool meta 0 and gives wool meta 3.
      c.addShapeless(new ItemStack(BlockRegistry.WOOL, 1, i), new ItemStack(Items.DYE, 1, 15 - i), new ItemStack(Item.getItemFromBlock(BlockRegistry.WOOL), 1, 0));
      // Eight hardened clay around one dye give eight clay. The dye meta i maps to the output meta
      // 15 - i, which is the same pairing the wool line uses. For example, dye meta 12 gives clay
      // meta 3.
      c.addShaped(new ItemStack(BlockRegistry.STAINED_HARDENED_CLAY, 8, 15 - i), "###", "#X#", "###", '#', new ItemStack(BlockRegistry.HARDENED_CLAY), 'X', new ItemStack(Items.DYE, 1, i));
      // Glass uses the same ring pattern and the same 15 - i mapping as clay, so one dye meta
      // gives the same output meta for wool, clay and glass.
      c.addShaped(new ItemStack(BlockRegistry.STAINED_GLASS, 8, 15 - i), "###", "#X#", "###", '#', new ItemStack(BlockRegistry.GLASS), 'X', new ItemStack(Items.DYE, 1, i));
      // Six stained glass of one meta give sixteen panes of that same meta. The meta is i here,
      // not 15 - i, because the input is already coloured glass rather than dye.
      c.addShaped(new ItemStack(BlockRegistry.STAINED_GLASS_PANE, 16, i), "###", "###", '#', new ItemStack(BlockRegistry.STAINED_GLASS, 1, i));
    }

    // dyes from flowers and bone
    c.addShapeless(new ItemStack(Items.DYE, 1, WoolColor.YELLOW.getInvertedId()), new ItemStack(BlockRegistry.YELLOW_FLOWER, 1, BaseFlowerBlock.FlowerType.DANDELION.getMeta()));
    c.addShapeless(new ItemStack(Items.DYE, 1, WoolColor.RED.getInvertedId()), new ItemStack(BlockRegistry.RED_FLOWER, 1, BaseFlowerBlock.FlowerType.POPPY.getMeta()));
    // A single bone gives three dyes, with no crafting grid. It is passed as a bare item, not a
    // stack with a meta.
    c.addShapeless(new ItemStack(Items.DYE, 3, WoolColor.WHITE.getInvertedId()), Items.BONE);

    // dye mixing
    c.addShapeless(new ItemStack(Items.DYE, 2, WoolColor.PINK.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.RED.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.WHITE.getInvertedId()));
    // In every mixing recipe, the number of dyes produced equals the number of dyes put in. For
    // example, red plus yellow gives two orange.
    c.addShapeless(new ItemStack(Items.DYE, 2, WoolColor.ORANGE.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.RED.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.YELLOW.getInvertedId()));
    c.addShapeless(new ItemStack(Items.DYE, 2, WoolColor.LIME.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.GREEN.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.WHITE.getInvertedId()));
    c.addShapeless(new ItemStack(Items.DYE, 2, WoolColor.GRAY.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.BLACK.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.WHITE.getInvertedId()));
    // Silver has two recipes. This one uses gray and white, and the next uses black with two
    // white, so it yields three.
    c.addShapeless(new ItemStack(Items.DYE, 2, WoolColor.SILVER.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.GRAY.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.WHITE.getInvertedId()));
    c.addShapeless(new ItemStack(Items.DYE, 3, WoolColor.SILVER.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.BLACK.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.WHITE.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.WHITE.getInvertedId()));
    c.addShapeless(new ItemStack(Items.DYE, 2, WoolColor.LIGHT_BLUE.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.BLUE.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.WHITE.getInvertedId()));
    c.addShapeless(new ItemStack(Items.DYE, 2, WoolColor.CYAN.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.BLUE.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.GREEN.getInvertedId()));
    c.addShapeless(new ItemStack(Items.DYE, 2, WoolColor.PURPLE.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.BLUE.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.RED.getInvertedId()));
    // Magenta has three mixing recipes, taking two, three or four dyes and giving the same count
    // back.
    c.addShapeless(new ItemStack(Items.DYE, 2, WoolColor.MAGENTA.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.PURPLE.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.PINK.getInvertedId()));
    c.addShapeless(new ItemStack(Items.DYE, 3, WoolColor.MAGENTA.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.BLUE.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.RED.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.PINK.getInvertedId()));
    c.addShapeless(new ItemStack(Items.DYE, 4, WoolColor.MAGENTA.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.BLUE.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.RED.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.RED.getInvertedId()), new ItemStack(Items.DYE, 1, WoolColor.WHITE.getInvertedId()));

    // dyes from single flowers
    c.addShapeless(new ItemStack(Items.DYE, 1, WoolColor.LIGHT_BLUE.getInvertedId()), new ItemStack(BlockRegistry.RED_FLOWER, 1, BaseFlowerBlock.FlowerType.BLUE_ORCHID.getMeta()));
    c.addShapeless(new ItemStack(Items.DYE, 1, WoolColor.MAGENTA.getInvertedId()), new ItemStack(BlockRegistry.RED_FLOWER, 1, BaseFlowerBlock.FlowerType.ALLIUM.getMeta()));
    c.addShapeless(new ItemStack(Items.DYE, 1, WoolColor.SILVER.getInvertedId()), new ItemStack(BlockRegistry.RED_FLOWER, 1, BaseFlowerBlock.FlowerType.HOUSTONIA.getMeta()));
    c.addShapeless(new ItemStack(Items.DYE, 1, WoolColor.RED.getInvertedId()), new ItemStack(BlockRegistry.RED_FLOWER, 1, BaseFlowerBlock.FlowerType.RED_TULIP.getMeta()));
    c.addShapeless(new ItemStack(Items.DYE, 1, WoolColor.ORANGE.getInvertedId()), new ItemStack(BlockRegistry.RED_FLOWER, 1, BaseFlowerBlock.FlowerType.ORANGE_TULIP.getMeta()));
    c.addShapeless(new ItemStack(Items.DYE, 1, WoolColor.SILVER.getInvertedId()), new ItemStack(BlockRegistry.RED_FLOWER, 1, BaseFlowerBlock.FlowerType.WHITE_TULIP.getMeta()));
    c.addShapeless(new ItemStack(Items.DYE, 1, WoolColor.PINK.getInvertedId()), new ItemStack(BlockRegistry.RED_FLOWER, 1, BaseFlowerBlock.FlowerType.PINK_TULIP.getMeta()));
    c.addShapeless(new ItemStack(Items.DYE, 1, WoolColor.SILVER.getInvertedId()), new ItemStack(BlockRegistry.RED_FLOWER, 1, BaseFlowerBlock.FlowerType.OXEYE_DAISY.getMeta()));

    // dyes from double plants
    c.addShapeless(new ItemStack(Items.DYE, 2, WoolColor.YELLOW.getInvertedId()), new ItemStack(BlockRegistry.DOUBLE_PLANT, 1, BlockDoublePlant.PlantType.SUNFLOWER.getMeta()));
    c.addShapeless(new ItemStack(Items.DYE, 2, WoolColor.MAGENTA.getInvertedId()), new ItemStack(BlockRegistry.DOUBLE_PLANT, 1, BlockDoublePlant.PlantType.SYRINGA.getMeta()));
    c.addShapeless(new ItemStack(Items.DYE, 2, WoolColor.RED.getInvertedId()), new ItemStack(BlockRegistry.DOUBLE_PLANT, 1, BlockDoublePlant.PlantType.ROSE.getMeta()));
    c.addShapeless(new ItemStack(Items.DYE, 2, WoolColor.PINK.getInvertedId()), new ItemStack(BlockRegistry.DOUBLE_PLANT, 1, BlockDoublePlant.PlantType.PAEONIA.getMeta()));

    // carpets
    for(int i = 0; i < 16; i++) {
      // Two wool of one meta, placed side by side, give three carpets of that same meta. The loop
      // runs over all 16 metas.
      c.addShaped(new ItemStack(BlockRegistry.CARPET, 3, i), "##", '#', new ItemStack(BlockRegistry.WOOL, 1, i));
    }
  }
}
