package game.core.item.crafting;

import game.core.block.Materials;
import game.core.block.Tags;
import game.core.item.Blocks;
import game.core.item.Ingredient;
import game.core.item.ItemStack;
import game.core.registry.BlockRegistry;
import game.core.registry.Items;

/**
 * Registers the dye, coloured-block and carpet recipes by passing each one to the given consumer.
 */
public class RecipeRegistrar {
  /**
   * The body only adds recipes, so each call adds the full set again.
   */
  public void register(RecipeConsumer c) {
    // dyed wool, clay, glass and panes
    for(int i = 0; i < 16; i++) {
      // Wool and dye damage values run in opposite orders, so dye 15 - i dyes wool i. For example,
      // i = 0 takes dye 15 and i = 15 takes dye 0.
      c.addShapeless(new ItemStack(BlockRegistry.WOOL, 1, i), new ItemStack(Items.DYE, 1, 15 - i), new ItemStack(Ingredient.fromItem(BlockRegistry.WOOL), 1, 0));
      // Dye i gives block damage 15 - i, the same mirroring as wool. Eight plain blocks around one
      // dye give eight stained blocks.
      c.addShaped(new ItemStack(BlockRegistry.STAINED_CLAY, 8, 15 - i), "###", "#X#", "###", '#', new ItemStack(BlockRegistry.HARDENED_CLAY), 'X', new ItemStack(Items.DYE, 1, i));
      c.addShaped(new ItemStack(BlockRegistry.STAINED_GLASS, 8, 15 - i), "###", "#X#", "###", '#', new ItemStack(BlockRegistry.GLASS), 'X', new ItemStack(Items.DYE, 1, i));
      // Panes keep the glass damage i unchanged. Two rows of three (six glass) give sixteen panes.
      c.addShaped(new ItemStack(BlockRegistry.STAINED_GLASS_PANE, 16, i), "###", "###", '#', new ItemStack(BlockRegistry.STAINED_GLASS, 1, i));
    }

    // dyes from flowers and bone
    c.addShapeless(new ItemStack(Items.DYE, 1, Blocks.YELLOW.asItem()), new ItemStack(BlockRegistry.YELLOW_FLOWER, 1, Tags.Type.DANDELION.get()));
    c.addShapeless(new ItemStack(Items.DYE, 1, Blocks.RED.asItem()), new ItemStack(BlockRegistry.RED_FLOWER, 1, Tags.Type.POPPY.get()));
    // One bone gives three white dye, more than any single flower here.
    c.addShapeless(new ItemStack(Items.DYE, 3, Blocks.WHITE.asItem()), Items.BONE);

    // dye mixing
    c.addShapeless(new ItemStack(Items.DYE, 2, Blocks.PINK.asItem()), new ItemStack(Items.DYE, 1, Blocks.RED.asItem()), new ItemStack(Items.DYE, 1, Blocks.WHITE.asItem()));
    c.addShapeless(new ItemStack(Items.DYE, 2, Blocks.ORANGE.asItem()), new ItemStack(Items.DYE, 1, Blocks.RED.asItem()), new ItemStack(Items.DYE, 1, Blocks.YELLOW.asItem()));
    c.addShapeless(new ItemStack(Items.DYE, 2, Blocks.LIME.asItem()), new ItemStack(Items.DYE, 1, Blocks.GREEN.asItem()), new ItemStack(Items.DYE, 1, Blocks.WHITE.asItem()));
    c.addShapeless(new ItemStack(Items.DYE, 2, Blocks.GRAY.asItem()), new ItemStack(Items.DYE, 1, Blocks.BLACK.asItem()), new ItemStack(Items.DYE, 1, Blocks.WHITE.asItem()));
    c.addShapeless(new ItemStack(Items.DYE, 2, Blocks.LIGHT_GRAY.asItem()), new ItemStack(Items.DYE, 1, Blocks.GRAY.asItem()), new ItemStack(Items.DYE, 1, Blocks.WHITE.asItem()));
    // The output count equals the number of dyes put in. Black plus two white gives three, where
    // gray plus white gives two.
    c.addShapeless(new ItemStack(Items.DYE, 3, Blocks.LIGHT_GRAY.asItem()), new ItemStack(Items.DYE, 1, Blocks.BLACK.asItem()), new ItemStack(Items.DYE, 1, Blocks.WHITE.asItem()), new ItemStack(Items.DYE, 1, Blocks.WHITE.asItem()));
    c.addShapeless(new ItemStack(Items.DYE, 2, Blocks.LIGHT_BLUE.asItem()), new ItemStack(Items.DYE, 1, Blocks.BLUE.asItem()), new ItemStack(Items.DYE, 1, Blocks.WHITE.asItem()));
    c.addShapeless(new ItemStack(Items.DYE, 2, Blocks.CYAN.asItem()), new ItemStack(Items.DYE, 1, Blocks.BLUE.asItem()), new ItemStack(Items.DYE, 1, Blocks.GREEN.asItem()));
    c.addShapeless(new ItemStack(Items.DYE, 2, Blocks.PURPLE.asItem()), new ItemStack(Items.DYE, 1, Blocks.BLUE.asItem()), new ItemStack(Items.DYE, 1, Blocks.RED.asItem()));
    c.addShapeless(new ItemStack(Items.DYE, 2, Blocks.MAGENTA.asItem()), new ItemStack(Items.DYE, 1, Blocks.PURPLE.asItem()), new ItemStack(Items.DYE, 1, Blocks.PINK.asItem()));
    // The same rule gives two ways to make magenta: three dyes give three, and four dyes give
    // four.
    c.addShapeless(new ItemStack(Items.DYE, 3, Blocks.MAGENTA.asItem()), new ItemStack(Items.DYE, 1, Blocks.BLUE.asItem()), new ItemStack(Items.DYE, 1, Blocks.RED.asItem()), new ItemStack(Items.DYE, 1, Blocks.PINK.asItem()));
    c.addShapeless(new ItemStack(Items.DYE, 4, Blocks.MAGENTA.asItem()), new ItemStack(Items.DYE, 1, Blocks.BLUE.asItem()), new ItemStack(Items.DYE, 1, Blocks.RED.asItem()), new ItemStack(Items.DYE, 1, Blocks.RED.asItem()), new ItemStack(Items.DYE, 1, Blocks.WHITE.asItem()));

    // dyes from single flowers
    c.addShapeless(new ItemStack(Items.DYE, 1, Blocks.LIGHT_BLUE.asItem()), new ItemStack(BlockRegistry.RED_FLOWER, 1, Tags.Type.BLUE_ORCHID.get()));
    c.addShapeless(new ItemStack(Items.DYE, 1, Blocks.MAGENTA.asItem()), new ItemStack(BlockRegistry.RED_FLOWER, 1, Tags.Type.ALLIUM.get()));
    c.addShapeless(new ItemStack(Items.DYE, 1, Blocks.LIGHT_GRAY.asItem()), new ItemStack(BlockRegistry.RED_FLOWER, 1, Tags.Type.AZURE_BLUET.get()));
    c.addShapeless(new ItemStack(Items.DYE, 1, Blocks.RED.asItem()), new ItemStack(BlockRegistry.RED_FLOWER, 1, Tags.Type.RED_TULIP.get()));
    c.addShapeless(new ItemStack(Items.DYE, 1, Blocks.ORANGE.asItem()), new ItemStack(BlockRegistry.RED_FLOWER, 1, Tags.Type.ORANGE_TULIP.get()));
    c.addShapeless(new ItemStack(Items.DYE, 1, Blocks.LIGHT_GRAY.asItem()), new ItemStack(BlockRegistry.RED_FLOWER, 1, Tags.Type.WHITE_TULIP.get()));
    c.addShapeless(new ItemStack(Items.DYE, 1, Blocks.PINK.asItem()), new ItemStack(BlockRegistry.RED_FLOWER, 1, Tags.Type.PINK_TULIP.get()));
    c.addShapeless(new ItemStack(Items.DYE, 1, Blocks.LIGHT_GRAY.asItem()), new ItemStack(BlockRegistry.RED_FLOWER, 1, Tags.Type.OXEYE_DAISY.get()));

    // dyes from double plants
    c.addShapeless(new ItemStack(Items.DYE, 2, Blocks.YELLOW.asItem()), new ItemStack(BlockRegistry.DOUBLE_PLANT, 1, Materials.Type.SUNFLOWER.get()));
    c.addShapeless(new ItemStack(Items.DYE, 2, Blocks.MAGENTA.asItem()), new ItemStack(BlockRegistry.DOUBLE_PLANT, 1, Materials.Type.LILAC.get()));
    c.addShapeless(new ItemStack(Items.DYE, 2, Blocks.RED.asItem()), new ItemStack(BlockRegistry.DOUBLE_PLANT, 1, Materials.Type.ROSE_BUSH.get()));
    c.addShapeless(new ItemStack(Items.DYE, 2, Blocks.PINK.asItem()), new ItemStack(BlockRegistry.DOUBLE_PLANT, 1, Materials.Type.PEONY.get()));

    // carpets
    for(int i = 0; i < 16; i++) {
      // Carpet keeps the wool damage i. One row of two wool gives three carpets.
      c.addShaped(new ItemStack(BlockRegistry.CARPET, 3, i), "##", '#', new ItemStack(BlockRegistry.WOOL, 1, i));
    }
  }
}
