/*
 * Builds one shared registry of crafting recipes and fills the inherited recipes list when the
 * class is first initialized. The private constructor first hands the registry to several helper
 * registrars, then adds special recipe objects straight to the list. After that it registers the
 * remaining shaped and shapeless recipes by calling the inherited addShaped and addShapeless. The
 * sort runs once, as the constructor's last step, so shaped recipes come first and larger recipes
 * come before smaller ones of the same kind. Callers reach the filled, sorted registry only
 * through getInstance.
 */
package game.core.item.crafting;

import client.game.item.crafting.IngredientListRecipe;
import client.game.item.crafting.MapScalingRecipe;
import client.game.item.crafting.Recipe;
import client.game.item.crafting.RecipeBook;
import client.game.item.crafting.ShapedRecipe;
import client.game.item.recipe.MaterialRecipes;
import client.game.item.recipe.ToolRecipes;
import game.core.block.BlockRedSandstone;
import game.core.block.WoodBlock;
import game.core.block.StoneBlock;
import game.core.block.StoneSlabBlock;
import __i.__s.__n.CobblestoneWallPart;
import client.game.init.Blocks;
import __i.__s.__i.Items;
import game.core.item.WoolColor;
import client.game.item.ItemStack;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Extends RecipeBook to inherit the recipes list and the addShaped/addShapeless helpers. Every
 * registration in this class goes through them or through direct list adds.
 */
public class RecipeManager extends RecipeBook {

	/**
	 * Created eagerly when the class is initialized, so the whole constructor, sort included, runs
	 * exactly once before any getInstance call can return.
	 */
	private static final RecipeManager instance = new RecipeManager();

	/**
	 * Returns the one eager instance on every call. There is no lazy creation, so this never sees
	 * a partly built registry.
	 */
	public static RecipeManager getInstance() {
		return instance;
	}

	/**
	 * Private, so the only instance is the static field above. Each registrar gets this object and
	 * adds into the same inherited list. Collections.sort is stable, so recipes that compare equal
	 * keep the order they were registered in here; reordering these calls can change which of two
	 * such recipes comes first.
	 */
	private RecipeManager() {
		new ToolRecipes().addRecipes(this);
		// This fully qualified RecipeRegistrar is a different class from the unqualified,
		// same-package RecipeRegistrar called at the end of this group of registrars. Both receive
		// this registry.
		new __i.__s.__m.__t.RecipeRegistrar().register(this);
		new MaterialRecipes().addRecipes(this);
		new FoodRecipes().addRecipes(this);
		new CraftingRecipes().addRecipes(this);
		new ArmorRecipes().addRecipes(this);
		new RecipeRegistrar().register(this);

		// These are added straight to the list rather than through addShaped or
		// addShapeless. The final sort places them by their own size() and class.
		recipes.add(new ArmorDyeRecipe());
		recipes.add(new BookCloningRecipe());
		recipes.add(new MapCloningRecipe());
		recipes.add(new MapScalingRecipe());
		recipes.add(new FireworksRecipe());
		// This is the last direct add; from here on, recipes go through the registration helpers
		// or registrar objects instead of straight into the list.
		recipes.add(new __i.__s.__m.__t.SameItemPairRecipe());
		// BannerRecipes is entered through registerRecipes rather than addRecipes. It runs after
		// the direct adds, but the final sort decides the real position of whatever it adds.
		new BannerRecipes().registerRecipes(this);
		// addShaped is called with the output first, then the pattern rows, then pairs of a
		// symbol character and the ingredient it stands for. A space in a row is a cell with no
		// symbol.
		addShaped(new ItemStack(Items.paper, 3), "###", '#', Items.reeds);
		// addShapeless takes the output and then a flat ingredient list with no pattern. Paper
		// is listed three times, one entry per ingredient.
		addShapeless(new ItemStack(Items.book, 1), Items.paper, Items.paper, Items.paper, Items.leather);
		// The black dye ingredient is an ItemStack whose damage value comes from
		// WoolColor.BLACK.getInvertedId(), not from the wool metadata. The ingredient therefore
		// names a specific dye variant rather than the bare dye item.
		addShapeless(new ItemStack(Items.writableBook, 1), Items.book, new ItemStack(Items.dye, 1, WoolColor.BLACK.getInvertedId()), Items.feather);
		// In each fence row 'W' is a planks stack pinned to one wood variant's metadata, and '#'
		// is a stick. Two rows of three cells yield 3 fences, and each wood variant gets its own
		// recipe.
		addShaped(new ItemStack(Blocks.FENCE, 3), "W#W", "W#W", '#', Items.stick, 'W', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.OAK.getMetadata()));
		addShaped(new ItemStack(Blocks.BIRCH_FENCE, 3), "W#W", "W#W", '#', Items.stick, 'W', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.BIRCH.getMetadata()));
		addShaped(new ItemStack(Blocks.SPRUCE_FENCE, 3), "W#W", "W#W", '#', Items.stick, 'W', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.SPRUCE.getMetadata()));
		addShaped(new ItemStack(Blocks.JUNGLE_FENCE, 3), "W#W", "W#W", '#', Items.stick, 'W', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.JUNGLE.getMetadata()));
		// The expression 4 + m - 4 always equals m, where m is ACACIA.getMetadata(). The planks
		// ingredient therefore carries the acacia variant metadata unchanged, exactly as the oak,
		// birch and spruce lines do.
		addShaped(new ItemStack(Blocks.ACACIA_FENCE, 3), "W#W", "W#W", '#', Items.stick, 'W', new ItemStack(Blocks.PLANKS, 1, 4 + WoodBlock.BlockVariant.ACACIA.getMetadata() - 4));
		addShaped(new ItemStack(Blocks.DARK_OAK_FENCE, 3), "W#W", "W#W", '#', Items.stick, 'W', new ItemStack(Blocks.PLANKS, 1, 4 + WoodBlock.BlockVariant.DARK_OAK.getMetadata() - 4));
		// Both wall recipes output the same block, 6 at a time. The output metadata from
		// CobblestoneWallPart.Variant decides whether the result is the normal or the mossy wall,
		// matching the cobblestone kind used as input.
		addShaped(new ItemStack(Blocks.COBBLESTONE_WALL, 6, CobblestoneWallPart.Variant.NORMAL.getMeta()), "###", "###", '#', Blocks.COBBLESTONE);
		addShaped(new ItemStack(Blocks.COBBLESTONE_WALL, 6, CobblestoneWallPart.Variant.MOSSY.getMeta()), "###", "###", '#', Blocks.MOSSY_COBBLESTONE);
		addShaped(new ItemStack(Blocks.NETHER_BRICK_FENCE, 6), "###", "###", '#', Blocks.NETHER_BRICK);
		addShaped(new ItemStack(Blocks.FENCE_GATE, 1), "#W#", "#W#", '#', Items.stick, 'W', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.OAK.getMetadata()));
		addShaped(new ItemStack(Blocks.BIRCH_FENCE_GATE, 1), "#W#", "#W#", '#', Items.stick, 'W', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.BIRCH.getMetadata()));
		addShaped(new ItemStack(Blocks.SPRUCE_FENCE_GATE, 1), "#W#", "#W#", '#', Items.stick, 'W', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.SPRUCE.getMetadata()));
		addShaped(new ItemStack(Blocks.JUNGLE_FENCE_GATE, 1), "#W#", "#W#", '#', Items.stick, 'W', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.JUNGLE.getMetadata()));
		addShaped(new ItemStack(Blocks.ACACIA_FENCE_GATE, 1), "#W#", "#W#", '#', Items.stick, 'W', new ItemStack(Blocks.PLANKS, 1, 4 + WoodBlock.BlockVariant.ACACIA.getMetadata() - 4));
		addShaped(new ItemStack(Blocks.DARK_OAK_FENCE_GATE, 1), "#W#", "#W#", '#', Items.stick, 'W', new ItemStack(Blocks.PLANKS, 1, 4 + WoodBlock.BlockVariant.DARK_OAK.getMetadata() - 4));
		// Here planks are passed as the bare block rather than as an ItemStack with a variant
		// metadata, unlike the fence recipes. How a bare block matches is left to addShaped.
		addShaped(new ItemStack(Blocks.JUKEBOX, 1), "###", "#X#", "###", '#', Blocks.PLANKS, 'X', Items.diamond);
		// Each row is three characters wide, and the spaces are empty cells. The lead pattern is
		// four string cells and one slime ball cell laid out diagonally in a 3x3 grid.
		addShaped(new ItemStack(Items.lead, 2), "~~ ", "~O ", "  ~", '~', Items.string, 'O', Items.slimeBall);
		addShaped(new ItemStack(Blocks.NOTEBLOCK, 1), "###", "#X#", "###", '#', Blocks.PLANKS, 'X', Items.redstone);
		addShaped(new ItemStack(Blocks.BOOKSHELF, 1), "###", "XXX", "###", '#', Blocks.PLANKS, 'X', Items.book);
		addShaped(new ItemStack(Blocks.SNOW, 1), "##", "##", '#', Items.snowball);
		// Three snow blocks in one row give 6 layers, while four snowballs in a 2x2 make one snow
		// block.
		addShaped(new ItemStack(Blocks.SNOW_LAYER, 6), "###", '#', Blocks.SNOW);
		addShaped(new ItemStack(Blocks.CLAY, 1), "##", "##", '#', Items.clayBall);
		addShaped(new ItemStack(Blocks.BRICK_BLOCK, 1), "##", "##", '#', Items.brick);
		addShaped(new ItemStack(Blocks.GLOWSTONE, 1), "##", "##", '#', Items.glowstoneDust);
		addShaped(new ItemStack(Blocks.QUARTZ_BLOCK, 1), "##", "##", '#', Items.quartz);
		addShaped(new ItemStack(Blocks.WOOL, 1), "##", "##", '#', Items.string);
		addShaped(new ItemStack(Blocks.TNT, 1), "X#X", "#X#", "X#X", 'X', Items.gunpowder, '#', Blocks.SAND);
		addShaped(new ItemStack(Blocks.STONE_SLAB, 6, StoneSlabBlock.Variant.COBBLESTONE.getMetadata()), "###", '#', Blocks.COBBLESTONE);
		addShaped(new ItemStack(Blocks.STONE_SLAB, 6, StoneSlabBlock.Variant.STONE.getMetadata()), "###", '#', new ItemStack(Blocks.STONE, 1, StoneBlock.Variant.STONE.getMetadata()));
		addShaped(new ItemStack(Blocks.STONE_SLAB, 6, StoneSlabBlock.Variant.SAND.getMetadata()), "###", '#', Blocks.SANDSTONE);
		addShaped(new ItemStack(Blocks.STONE_SLAB, 6, StoneSlabBlock.Variant.BRICK.getMetadata()), "###", '#', Blocks.BRICK_BLOCK);
		addShaped(new ItemStack(Blocks.STONE_SLAB, 6, StoneSlabBlock.Variant.SMOOTH_BRICK.getMetadata()), "###", '#', Blocks.STONEBRICK);
		addShaped(new ItemStack(Blocks.STONE_SLAB, 6, StoneSlabBlock.Variant.NETHER_BRICK.getMetadata()), "###", '#', Blocks.NETHER_BRICK);
		addShaped(new ItemStack(Blocks.STONE_SLAB, 6, StoneSlabBlock.Variant.QUARTZ.getMetadata()), "###", '#', Blocks.QUARTZ_BLOCK);
		addShaped(new ItemStack(Blocks.STONE_SLAB2, 6, BlockRedSandstone.Type.RED_SANDSTONE.getMeta()), "###", '#', Blocks.RED_SANDSTONE);
		// The oak slab output uses a literal 0 for its metadata, while the other wooden slabs take
		// theirs from WoodBlock.BlockVariant. Each slab's input is a planks stack of the matching
		// variant.
		addShaped(new ItemStack(Blocks.WOODEN_SLAB, 6, 0), "###", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.OAK.getMetadata()));
		addShaped(new ItemStack(Blocks.WOODEN_SLAB, 6, WoodBlock.BlockVariant.BIRCH.getMetadata()), "###", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.BIRCH.getMetadata()));
		addShaped(new ItemStack(Blocks.WOODEN_SLAB, 6, WoodBlock.BlockVariant.SPRUCE.getMetadata()), "###", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.SPRUCE.getMetadata()));
		addShaped(new ItemStack(Blocks.WOODEN_SLAB, 6, WoodBlock.BlockVariant.JUNGLE.getMetadata()), "###", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.JUNGLE.getMetadata()));
		addShaped(new ItemStack(Blocks.WOODEN_SLAB, 6, 4 + WoodBlock.BlockVariant.ACACIA.getMetadata() - 4), "###", '#', new ItemStack(Blocks.PLANKS, 1, 4 + WoodBlock.BlockVariant.ACACIA.getMetadata() - 4));
		addShaped(new ItemStack(Blocks.WOODEN_SLAB, 6, 4 + WoodBlock.BlockVariant.DARK_OAK.getMetadata() - 4), "###", '#', new ItemStack(Blocks.PLANKS, 1, 4 + WoodBlock.BlockVariant.DARK_OAK.getMetadata() - 4));
		addShaped(new ItemStack(Blocks.LADDER, 3), "# #", "###", "# #", '#', Items.stick);
		addShaped(new ItemStack(Items.oakDoor, 3), "##", "##", "##", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.OAK.getMetadata()));
		addShaped(new ItemStack(Items.spruceDoor, 3), "##", "##", "##", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.SPRUCE.getMetadata()));
		addShaped(new ItemStack(Items.birchDoor, 3), "##", "##", "##", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.BIRCH.getMetadata()));
		addShaped(new ItemStack(Items.jungleDoor, 3), "##", "##", "##", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.JUNGLE.getMetadata()));
		addShaped(new ItemStack(Items.acaciaDoor, 3), "##", "##", "##", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.ACACIA.getMetadata()));
		addShaped(new ItemStack(Items.darkOakDoor, 3), "##", "##", "##", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.DARK_OAK.getMetadata()));
		addShaped(new ItemStack(Blocks.TRAPDOOR, 2), "###", "###", '#', Blocks.PLANKS);
		addShaped(new ItemStack(Items.ironDoor, 3), "##", "##", "##", '#', Items.ironIngot);
		addShaped(new ItemStack(Blocks.IRON_TRAPDOOR, 1), "##", "##", '#', Items.ironIngot);
		addShaped(new ItemStack(Items.sign, 3), "###", "###", " X ", '#', Blocks.PLANKS, 'X', Items.stick);
		addShaped(new ItemStack(Items.cake, 1), "AAA", "BEB", "CCC", 'A', Items.milkBucket, 'B', Items.sugar, 'C', Items.wheat, 'E', Items.egg);
		// A pattern of one row with one symbol makes a single-cell recipe: one reed gives one
		// sugar.
		addShaped(new ItemStack(Items.sugar, 1), "#", '#', Items.reeds);
		// Each log variant turns into 4 planks of the same variant metadata, so a log stack's
		// metadata decides which planks come out.
		addShaped(new ItemStack(Blocks.PLANKS, 4, WoodBlock.BlockVariant.OAK.getMetadata()), "#", '#', new ItemStack(Blocks.LOG, 1, WoodBlock.BlockVariant.OAK.getMetadata()));
		addShaped(new ItemStack(Blocks.PLANKS, 4, WoodBlock.BlockVariant.SPRUCE.getMetadata()), "#", '#', new ItemStack(Blocks.LOG, 1, WoodBlock.BlockVariant.SPRUCE.getMetadata()));
		addShaped(new ItemStack(Blocks.PLANKS, 4, WoodBlock.BlockVariant.BIRCH.getMetadata()), "#", '#', new ItemStack(Blocks.LOG, 1, WoodBlock.BlockVariant.BIRCH.getMetadata()));
		addShaped(new ItemStack(Blocks.PLANKS, 4, WoodBlock.BlockVariant.JUNGLE.getMetadata()), "#", '#', new ItemStack(Blocks.LOG, 1, WoodBlock.BlockVariant.JUNGLE.getMetadata()));
		// The output planks keep the full variant metadata m, while the LOG2 ingredient uses m -
		// 4. The same variant is thus named by different metadata values on the two blocks.
		addShaped(new ItemStack(Blocks.PLANKS, 4, 4 + WoodBlock.BlockVariant.ACACIA.getMetadata() - 4), "#", '#', new ItemStack(Blocks.LOG2, 1, WoodBlock.BlockVariant.ACACIA.getMetadata() - 4));
		addShaped(new ItemStack(Blocks.PLANKS, 4, 4 + WoodBlock.BlockVariant.DARK_OAK.getMetadata() - 4), "#", '#', new ItemStack(Blocks.LOG2, 1, WoodBlock.BlockVariant.DARK_OAK.getMetadata() - 4));
		addShaped(new ItemStack(Items.stick, 4), "#", "#", '#', Blocks.PLANKS);
		addShaped(new ItemStack(Blocks.TORCH, 4), "X", "#", 'X', Items.coal, '#', Items.stick);
		// This is a second torch recipe whose coal ingredient has damage 1, unlike the bare coal
		// item in the first torch recipe. The two recipes share a pattern and output and differ
		// only in that ingredient.
		addShaped(new ItemStack(Blocks.TORCH, 4), "X", "#", 'X', new ItemStack(Items.coal, 1, 1), '#', Items.stick);
		addShaped(new ItemStack(Items.bowl, 4), "# #", " # ", '#', Blocks.PLANKS);
		addShaped(new ItemStack(Items.glassBottle, 3), "# #", " # ", '#', Blocks.GLASS);
		// Six iron ingots and one stick yield 16 rails, the largest output count among the recipes
		// in this class.
		addShaped(new ItemStack(Blocks.RAIL, 16), "X X", "X#X", "X X", 'X', Items.ironIngot, '#', Items.stick);
		addShaped(new ItemStack(Blocks.GOLDEN_RAIL, 6), "X X", "X#X", "XRX", 'X', Items.goldIngot, 'R', Items.redstone, '#', Items.stick);
		addShaped(new ItemStack(Blocks.ACTIVATOR_RAIL, 6), "XSX", "X#X", "XSX", 'X', Items.ironIngot, '#', Blocks.REDSTONE_TORCH, 'S', Items.stick);
		addShaped(new ItemStack(Blocks.DETECTOR_RAIL, 6), "X X", "X#X", "XRX", 'X', Items.ironIngot, 'R', Items.redstone, '#', Blocks.STONE_PRESSURE_PLATE);
		addShaped(new ItemStack(Items.minecart, 1), "# #", "###", '#', Items.ironIngot);
		addShaped(new ItemStack(Items.cauldron, 1), "# #", "# #", "###", '#', Items.ironIngot);
		addShaped(new ItemStack(Items.brewingStand, 1), " B ", "###", '#', Blocks.COBBLESTONE, 'B', Items.blazeRod);
		addShaped(new ItemStack(Blocks.LIT_PUMPKIN, 1), "A", "B", 'A', Blocks.PUMPKIN, 'B', Blocks.TORCH);
		addShaped(new ItemStack(Items.chestMinecart, 1), "A", "B", 'A', Blocks.CHEST, 'B', Items.minecart);
		addShaped(new ItemStack(Items.furnaceMinecart, 1), "A", "B", 'A', Blocks.FURNACE, 'B', Items.minecart);
		addShaped(new ItemStack(Items.tntMinecart, 1), "A", "B", 'A', Blocks.TNT, 'B', Items.minecart);
		addShaped(new ItemStack(Items.hopperMinecart, 1), "A", "B", 'A', Blocks.HOPPER, 'B', Items.minecart);
		addShaped(new ItemStack(Items.boat, 1), "# #", "###", '#', Blocks.PLANKS);
		addShaped(new ItemStack(Items.bucket, 1), "# #", " # ", '#', Items.ironIngot);
		addShaped(new ItemStack(Items.flowerPot, 1), "# #", " # ", '#', Items.brick);
		// Here addShapeless is given ItemStack ingredients rather than bare items. Both forms
		// appear as ingredient arguments in this class.
		addShapeless(new ItemStack(Items.flintAndSteel, 1), new ItemStack(Items.ironIngot, 1), new ItemStack(Items.flint, 1));
		addShaped(new ItemStack(Items.bread, 1), "###", '#', Items.wheat);
		addShaped(new ItemStack(Blocks.OAK_STAIRS, 4), "#  ", "## ", "###", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.OAK.getMetadata()));
		addShaped(new ItemStack(Blocks.BIRCH_STAIRS, 4), "#  ", "## ", "###", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.BIRCH.getMetadata()));
		addShaped(new ItemStack(Blocks.SPRUCE_STAIRS, 4), "#  ", "## ", "###", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.SPRUCE.getMetadata()));
		addShaped(new ItemStack(Blocks.JUNGLE_STAIRS, 4), "#  ", "## ", "###", '#', new ItemStack(Blocks.PLANKS, 1, WoodBlock.BlockVariant.JUNGLE.getMetadata()));
		addShaped(new ItemStack(Blocks.ACACIA_STAIRS, 4), "#  ", "## ", "###", '#', new ItemStack(Blocks.PLANKS, 1, 4 + WoodBlock.BlockVariant.ACACIA.getMetadata() - 4));
		addShaped(new ItemStack(Blocks.DARK_OAK_STAIRS, 4), "#  ", "## ", "###", '#', new ItemStack(Blocks.PLANKS, 1, 4 + WoodBlock.BlockVariant.DARK_OAK.getMetadata() - 4));
		// The sticks run diagonally from the bottom left to the top right, and the two string
		// cells sit in the right-hand column under the top stick.
		addShaped(new ItemStack(Items.fishingRod, 1), "  #", " #X", "# X", '#', Items.stick, 'X', Items.string);
		// A two-by-two pattern: the fishing rod is in the top-left cell and the carrot in the
		// bottom-right cell, with the other two cells empty.
		addShaped(new ItemStack(Items.carrotOnAStick, 1), "# ", " X", '#', Items.fishingRod, 'X', Items.carrot);
		addShaped(new ItemStack(Blocks.STONE_STAIRS, 4), "#  ", "## ", "###", '#', Blocks.COBBLESTONE);
		addShaped(new ItemStack(Blocks.BRICK_STAIRS, 4), "#  ", "## ", "###", '#', Blocks.BRICK_BLOCK);
		addShaped(new ItemStack(Blocks.STONE_BRICK_STAIRS, 4), "#  ", "## ", "###", '#', Blocks.STONEBRICK);
		addShaped(new ItemStack(Blocks.NETHER_BRICK_STAIRS, 4), "#  ", "## ", "###", '#', Blocks.NETHER_BRICK);
		addShaped(new ItemStack(Blocks.SANDSTONE_STAIRS, 4), "#  ", "## ", "###", '#', Blocks.SANDSTONE);
		addShaped(new ItemStack(Blocks.RED_SANDSTONE_STAIRS, 4), "#  ", "## ", "###", '#', Blocks.RED_SANDSTONE);
		addShaped(new ItemStack(Blocks.QUARTZ_STAIRS, 4), "#  ", "## ", "###", '#', Blocks.QUARTZ_BLOCK);
		addShaped(new ItemStack(Items.painting, 1), "###", "#X#", "###", '#', Items.stick, 'X', Blocks.WOOL);
		addShaped(new ItemStack(Items.itemFrame, 1), "###", "#X#", "###", '#', Items.stick, 'X', Items.leather);
		// Both golden apple recipes share a pattern and an output item and differ only in output
		// metadata, 0 here and 1 below. The inputs also differ: gold ingots here, gold blocks
		// below.
		addShaped(new ItemStack(Items.goldenApple, 1, 0), "###", "#X#", "###", '#', Items.goldIngot, 'X', Items.apple);
		addShaped(new ItemStack(Items.goldenApple, 1, 1), "###", "#X#", "###", '#', Blocks.GOLD_BLOCK, 'X', Items.apple);
		addShaped(new ItemStack(Items.goldenCarrot, 1, 0), "###", "#X#", "###", '#', Items.goldNugget, 'X', Items.carrot);
		addShaped(new ItemStack(Items.speckledMelon, 1), "###", "#X#", "###", '#', Items.goldNugget, 'X', Items.melon);
		addShaped(new ItemStack(Blocks.LEVER, 1), "X", "#", '#', Blocks.COBBLESTONE, 'X', Items.stick);
		addShaped(new ItemStack(Blocks.TRIPWIRE_HOOK, 2), "I", "S", "#", '#', Blocks.PLANKS, 'S', Items.stick, 'I', Items.ironIngot);
		addShaped(new ItemStack(Blocks.REDSTONE_TORCH, 1), "X", "#", '#', Items.stick, 'X', Items.redstone);
		addShaped(new ItemStack(Items.repeater, 1), "#X#", "III", '#', Blocks.REDSTONE_TORCH, 'X', Items.redstone, 'I', new ItemStack(Blocks.STONE, 1, StoneBlock.Variant.STONE.getMetadata()));
		addShaped(new ItemStack(Items.comparator, 1), " # ", "#X#", "III", '#', Blocks.REDSTONE_TORCH, 'X', Items.quartz, 'I', new ItemStack(Blocks.STONE, 1, StoneBlock.Variant.STONE.getMetadata()));
		addShaped(new ItemStack(Items.clock, 1), " # ", "#X#", " # ", '#', Items.goldIngot, 'X', Items.redstone);
		addShaped(new ItemStack(Items.compass, 1), " # ", "#X#", " # ", '#', Items.ironIngot, 'X', Items.redstone);
		addShaped(new ItemStack(Items.map, 1), "###", "#X#", "###", '#', Items.paper, 'X', Items.compass);
		addShaped(new ItemStack(Blocks.STONE_BUTTON, 1), "#", '#', new ItemStack(Blocks.STONE, 1, StoneBlock.Variant.STONE.getMetadata()));
		addShaped(new ItemStack(Blocks.WOODEN_BUTTON, 1), "#", '#', Blocks.PLANKS);
		addShaped(new ItemStack(Blocks.STONE_PRESSURE_PLATE, 1), "##", '#', new ItemStack(Blocks.STONE, 1, StoneBlock.Variant.STONE.getMetadata()));
		addShaped(new ItemStack(Blocks.WOODEN_PRESSURE_PLATE, 1), "##", '#', Blocks.PLANKS);
		addShaped(new ItemStack(Blocks.HEAVY_WEIGHTED_PRESSURE_PLATE, 1), "##", '#', Items.ironIngot);
		addShaped(new ItemStack(Blocks.LIGHT_WEIGHTED_PRESSURE_PLATE, 1), "##", '#', Items.goldIngot);
		addShaped(new ItemStack(Blocks.DISPENSER, 1), "###", "#X#", "#R#", '#', Blocks.COBBLESTONE, 'X', Items.bow, 'R', Items.redstone);
		addShaped(new ItemStack(Blocks.DROPPER, 1), "###", "# #", "#R#", '#', Blocks.COBBLESTONE, 'R', Items.redstone);
		addShaped(new ItemStack(Blocks.PISTON, 1), "TTT", "#X#", "#R#", '#', Blocks.COBBLESTONE, 'X', Items.ironIngot, 'R', Items.redstone, 'T', Blocks.PLANKS);
		addShaped(new ItemStack(Blocks.STICKY_PISTON, 1), "S", "P", 'S', Items.slimeBall, 'P', Blocks.PISTON);
		addShaped(new ItemStack(Items.bed, 1), "###", "XXX", '#', Blocks.WOOL, 'X', Blocks.PLANKS);
		addShaped(new ItemStack(Blocks.ENCHANTING_TABLE, 1), " B ", "D#D", "###", '#', Blocks.OBSIDIAN, 'B', Items.book, 'D', Items.diamond);
		// Symbols are case-sensitive: 'I' stands for an iron block and 'i' for an iron ingot. The
		// anvil pattern therefore takes 3 blocks across the top and 4 ingots below.
		addShaped(new ItemStack(Blocks.ANVIL, 1), "III", " i ", "iii", 'I', Blocks.IRON_BLOCK, 'i', Items.ironIngot);
		addShaped(new ItemStack(Items.leather), "##", "##", '#', Items.rabbitHide);
		addShapeless(new ItemStack(Items.enderEye, 1), Items.enderPearl, Items.blazePowder);
		// Two fire charge recipes, one taking bare coal and one taking a coal stack with damage 1.
		// Each yields 3 fire charges from the same three shapeless ingredients.
		addShapeless(new ItemStack(Items.fireCharge, 3), Items.gunpowder, Items.blazePowder, Items.coal);
		addShapeless(new ItemStack(Items.fireCharge, 3), Items.gunpowder, Items.blazePowder, new ItemStack(Items.coal, 1, 1));
		// WOODEN_SLAB is given as the bare block with no metadata, unlike the wooden slab outputs
		// above, which each carry a variant metadata.
		addShaped(new ItemStack(Blocks.DAYLIGHT_DETECTOR), "GGG", "QQQ", "WWW", 'G', Blocks.GLASS, 'Q', Items.quartz, 'W', Blocks.WOODEN_SLAB);
		addShaped(new ItemStack(Blocks.HOPPER), "I I", "ICI", " I ", 'I', Items.ironIngot, 'C', Blocks.CHEST);
		// Any character can serve as a symbol. Here '/' is a stick and '_' is a stone slab of the
		// STONE variant, so the pattern uses six sticks and one slab.
		addShaped(new ItemStack(Items.armorStand, 1), "///", " / ", "/_/", '/', Items.stick, '_', new ItemStack(Blocks.STONE_SLAB, 1, StoneSlabBlock.Variant.STONE.getMetadata()));

		// Shaped recipes come before shapeless ones, then larger recipes before smaller ones.
		Collections.sort(recipes, new Comparator<Recipe>() {
			// The comparator returns 0 for two recipes of the same kind and size. Because
			// Collections.sort is stable, such recipes keep their registration order. For example,
			// the two torch recipes above stay in the order they were added.
			@Override
			public int compare(Recipe first, Recipe second) {
				// Shapeless sorts after shaped whatever the sizes. Otherwise larger
				// size() comes first: a shaped size 9 against a shaped size 4 gives -1,
				// so the 9 goes first. Recipes of any other kind are placed by size alone, even
				// against shaped or shapeless ones.
				return first instanceof IngredientListRecipe && second instanceof ShapedRecipe ? 1
						: (second instanceof IngredientListRecipe && first instanceof ShapedRecipe ? -1 : second.size() < first.size() ? -1 : second.size() > first.size() ? 1 : 0);
			}
		});
	}
}
