package game.core.item.crafting;

import game.core.block.NewStoneSlabBlock;
import game.core.block.PlanksBlock;
import game.core.block.StoneBlock;
import game.core.block.StoneSlabBlock;
import game.core.block.WallBlock;
import game.core.init.Blocks;
import game.core.init.Items;
import game.core.item.DyeColor;
import game.core.item.ItemStack;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecipeManager {

	/**
	 * Built eagerly during class initialization, so the first access runs the whole constructor.
	 * Every Blocks and Items field it reads must be ready before then.
	 */
	private static final RecipeManager instance = new RecipeManager();

	/**
	 * Filled only by the constructor and the addRecipes(this) callbacks, then sorted once at the
	 * end of the constructor. Anything added after construction stays outside that order.
	 */
	private final List<Recipe> recipes = Lists.newArrayList();

	/**
	 * The instance is already fully registered and sorted when returned, because the constructor
	 * finishes during class initialization.
	 */
	public static RecipeManager getInstance() {
		return instance;
	}

	private RecipeManager() {
		// Field initializers run before the constructor body, so the list already exists when
		// these helper classes call back into this manager.
		new ToolRecipes().addRecipes(this);
		new WeaponRecipes().addRecipes(this);
		new IngotRecipes().addRecipes(this);
		new FoodRecipes().addRecipes(this);
		new CraftingRecipes().addRecipes(this);
		new ArmorRecipes().addRecipes(this);
		new DyeRecipes().addRecipes(this);

		// These are added straight to the list rather than through getSubBlocks or
		// withConnections. The final sort places them by their own getRecipeSize() and class.
		recipes.add(new ArmorDyeRecipe());
		recipes.add(new BookCloningRecipe());
		recipes.add(new MapCloningRecipe());
		recipes.add(new MapExtendingRecipe());
		recipes.add(new FireworksRecipe());
		recipes.add(new RepairItemRecipe());
		new BannerRecipes().addRecipes(this);
		// getSubBlocks is called with the output first, then the pattern rows, then pairs of a
		// symbol character and the ingredient it stands for. A space in a row is a cell with no
		// symbol.
		getSubBlocks(new ItemStack(Items.paper, 3), "###", '#', Items.reeds);
		// withConnections takes the output and then a flat ingredient list with no pattern. Paper
		// is listed three times, one entry per ingredient.
		withConnections(new ItemStack(Items.book, 1), Items.paper, Items.paper, Items.paper, Items.leather);
		// The dye ingredient is narrowed by damage value to the black variant, so other dye
		// colours do not match this entry.
		withConnections(new ItemStack(Items.writableBook, 1), Items.book, new ItemStack(Items.dye, 1, DyeColor.BLACK.getDyeDamage()), Items.feather);
		getSubBlocks(new ItemStack(Blocks.oakFence, 3), "W#W", "W#W", '#', Items.stick, 'W', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.OAK.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.birchFence, 3), "W#W", "W#W", '#', Items.stick, 'W', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.BIRCH.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.spruceFence, 3), "W#W", "W#W", '#', Items.stick, 'W', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.SPRUCE.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.jungleFence, 3), "W#W", "W#W", '#', Items.stick, 'W', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.JUNGLE.getMetadata()));
		// The + 4 and - 4 cancel, so this is the same value as the variant's plain getMetadata().
		getSubBlocks(new ItemStack(Blocks.acaciaFence, 3), "W#W", "W#W", '#', Items.stick, 'W', new ItemStack(Blocks.planks, 1, 4 + PlanksBlock.Variant.ACACIA.getMetadata() - 4));
		getSubBlocks(new ItemStack(Blocks.darkOakFence, 3), "W#W", "W#W", '#', Items.stick, 'W', new ItemStack(Blocks.planks, 1, 4 + PlanksBlock.Variant.DARK_OAK.getMetadata() - 4));
		// The NORMAL and MOSSY walls share one block and differ only by metadata, so each needs
		// its own entry with its own input block.
		getSubBlocks(new ItemStack(Blocks.cobblestoneWall, 6, WallBlock.Variant.NORMAL.getMetadata()), "###", "###", '#', Blocks.cobblestone);
		getSubBlocks(new ItemStack(Blocks.cobblestoneWall, 6, WallBlock.Variant.MOSSY.getMetadata()), "###", "###", '#', Blocks.mossyCobblestone);
		getSubBlocks(new ItemStack(Blocks.netherBrickFence, 6), "###", "###", '#', Blocks.netherBrick);
		getSubBlocks(new ItemStack(Blocks.oakFenceGate, 1), "#W#", "#W#", '#', Items.stick, 'W', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.OAK.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.birchFenceGate, 1), "#W#", "#W#", '#', Items.stick, 'W', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.BIRCH.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.spruceFenceGate, 1), "#W#", "#W#", '#', Items.stick, 'W', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.SPRUCE.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.jungleFenceGate, 1), "#W#", "#W#", '#', Items.stick, 'W', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.JUNGLE.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.acaciaFenceGate, 1), "#W#", "#W#", '#', Items.stick, 'W', new ItemStack(Blocks.planks, 1, 4 + PlanksBlock.Variant.ACACIA.getMetadata() - 4));
		getSubBlocks(new ItemStack(Blocks.darkOakFenceGate, 1), "#W#", "#W#", '#', Items.stick, 'W', new ItemStack(Blocks.planks, 1, 4 + PlanksBlock.Variant.DARK_OAK.getMetadata() - 4));
		getSubBlocks(new ItemStack(Blocks.jukebox, 1), "###", "#X#", "###", '#', Blocks.planks, 'X', Items.diamond);
		// The spaces keep the diagonal shape, so the cells they mark must stay empty.
		getSubBlocks(new ItemStack(Items.lead, 2), "~~ ", "~O ", "  ~", '~', Items.string, 'O', Items.slimeBall);
		getSubBlocks(new ItemStack(Blocks.noteblock, 1), "###", "#X#", "###", '#', Blocks.planks, 'X', Items.redstone);
		getSubBlocks(new ItemStack(Blocks.bookshelf, 1), "###", "XXX", "###", '#', Blocks.planks, 'X', Items.book);
		getSubBlocks(new ItemStack(Blocks.snow, 1), "##", "##", '#', Items.snowball);
		getSubBlocks(new ItemStack(Blocks.snowLayer, 6), "###", '#', Blocks.snow);
		getSubBlocks(new ItemStack(Blocks.clay, 1), "##", "##", '#', Items.clayBall);
		getSubBlocks(new ItemStack(Blocks.brickBlock, 1), "##", "##", '#', Items.brick);
		getSubBlocks(new ItemStack(Blocks.glowstone, 1), "##", "##", '#', Items.glowstoneDust);
		getSubBlocks(new ItemStack(Blocks.quartzBlock, 1), "##", "##", '#', Items.quartz);
		getSubBlocks(new ItemStack(Blocks.wool, 1), "##", "##", '#', Items.string);
		getSubBlocks(new ItemStack(Blocks.tnt, 1), "X#X", "#X#", "X#X", 'X', Items.gunpowder, '#', Blocks.sand);
		getSubBlocks(new ItemStack(Blocks.stoneSlab, 6, StoneSlabBlock.Variant.COBBLESTONE.getMetadata()), "###", '#', Blocks.cobblestone);
		getSubBlocks(new ItemStack(Blocks.stoneSlab, 6, StoneSlabBlock.Variant.STONE.getMetadata()), "###", '#', new ItemStack(Blocks.stone, StoneBlock.Variant.STONE.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.stoneSlab, 6, StoneSlabBlock.Variant.SAND.getMetadata()), "###", '#', Blocks.sandstone);
		getSubBlocks(new ItemStack(Blocks.stoneSlab, 6, StoneSlabBlock.Variant.BRICK.getMetadata()), "###", '#', Blocks.brickBlock);
		getSubBlocks(new ItemStack(Blocks.stoneSlab, 6, StoneSlabBlock.Variant.SMOOTH_BRICK.getMetadata()), "###", '#', Blocks.stoneBrick);
		getSubBlocks(new ItemStack(Blocks.stoneSlab, 6, StoneSlabBlock.Variant.NETHER_BRICK.getMetadata()), "###", '#', Blocks.netherBrick);
		getSubBlocks(new ItemStack(Blocks.stoneSlab, 6, StoneSlabBlock.Variant.QUARTZ.getMetadata()), "###", '#', Blocks.quartzBlock);
		getSubBlocks(new ItemStack(Blocks.newStoneSlab, 6, NewStoneSlabBlock.Variant.RED_SANDSTONE.getMetadata()), "###", '#', Blocks.redSandstone);
		getSubBlocks(new ItemStack(Blocks.woodenSlab, 6, 0), "###", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.OAK.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.woodenSlab, 6, PlanksBlock.Variant.BIRCH.getMetadata()), "###", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.BIRCH.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.woodenSlab, 6, PlanksBlock.Variant.SPRUCE.getMetadata()), "###", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.SPRUCE.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.woodenSlab, 6, PlanksBlock.Variant.JUNGLE.getMetadata()), "###", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.JUNGLE.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.woodenSlab, 6, 4 + PlanksBlock.Variant.ACACIA.getMetadata() - 4), "###", '#', new ItemStack(Blocks.planks, 1, 4 + PlanksBlock.Variant.ACACIA.getMetadata() - 4));
		getSubBlocks(new ItemStack(Blocks.woodenSlab, 6, 4 + PlanksBlock.Variant.DARK_OAK.getMetadata() - 4), "###", '#', new ItemStack(Blocks.planks, 1, 4 + PlanksBlock.Variant.DARK_OAK.getMetadata() - 4));
		getSubBlocks(new ItemStack(Blocks.ladder, 3), "# #", "###", "# #", '#', Items.stick);
		getSubBlocks(new ItemStack(Items.oakDoor, 3), "##", "##", "##", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.OAK.getMetadata()));
		getSubBlocks(new ItemStack(Items.spruceDoor, 3), "##", "##", "##", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.SPRUCE.getMetadata()));
		getSubBlocks(new ItemStack(Items.birchDoor, 3), "##", "##", "##", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.BIRCH.getMetadata()));
		getSubBlocks(new ItemStack(Items.jungleDoor, 3), "##", "##", "##", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.JUNGLE.getMetadata()));
		// Acacia and dark oak use the plain getMetadata() here, which gives the same value as the
		// cancelling form used for fences and stairs.
		getSubBlocks(new ItemStack(Items.acaciaDoor, 3), "##", "##", "##", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.ACACIA.getMetadata()));
		getSubBlocks(new ItemStack(Items.darkOakDoor, 3), "##", "##", "##", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.DARK_OAK.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.trapdoor, 2), "###", "###", '#', Blocks.planks);
		getSubBlocks(new ItemStack(Items.ironDoor, 3), "##", "##", "##", '#', Items.ironIngot);
		getSubBlocks(new ItemStack(Blocks.ironTrapdoor, 1), "##", "##", '#', Items.ironIngot);
		getSubBlocks(new ItemStack(Items.sign, 3), "###", "###", " X ", '#', Blocks.planks, 'X', Items.stick);
		// Symbols are arbitrary characters. Each one used in a row is paired with its ingredient
		// after the rows.
		getSubBlocks(new ItemStack(Items.cake, 1), "AAA", "BEB", "CCC", 'A', Items.milkBucket, 'B', Items.sugar, 'C', Items.wheat, 'E', Items.egg);
		getSubBlocks(new ItemStack(Items.sugar, 1), "#", '#', Items.reeds);
		// The log input's metadata is taken from the planks variant, so each of these four log
		// kinds yields its matching planks.
		getSubBlocks(new ItemStack(Blocks.planks, 4, PlanksBlock.Variant.OAK.getMetadata()), "#", '#', new ItemStack(Blocks.log, 1, PlanksBlock.Variant.OAK.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.planks, 4, PlanksBlock.Variant.SPRUCE.getMetadata()), "#", '#', new ItemStack(Blocks.log, 1, PlanksBlock.Variant.SPRUCE.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.planks, 4, PlanksBlock.Variant.BIRCH.getMetadata()), "#", '#', new ItemStack(Blocks.log, 1, PlanksBlock.Variant.BIRCH.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.planks, 4, PlanksBlock.Variant.JUNGLE.getMetadata()), "#", '#', new ItemStack(Blocks.log, 1, PlanksBlock.Variant.JUNGLE.getMetadata()));
		// The output keeps the full planks metadata, since 4 + m - 4 is m. The newLog input is
		// offset down by 4, so for example a variant metadata of 4 pairs with newLog metadata 0,
		// and 5 with 1.
		getSubBlocks(new ItemStack(Blocks.planks, 4, 4 + PlanksBlock.Variant.ACACIA.getMetadata() - 4), "#", '#', new ItemStack(Blocks.newLog, 1, PlanksBlock.Variant.ACACIA.getMetadata() - 4));
		getSubBlocks(new ItemStack(Blocks.planks, 4, 4 + PlanksBlock.Variant.DARK_OAK.getMetadata() - 4), "#", '#', new ItemStack(Blocks.newLog, 1, PlanksBlock.Variant.DARK_OAK.getMetadata() - 4));
		// Two one-column rows make a vertical pair of planks.
		getSubBlocks(new ItemStack(Items.stick, 4), "#", "#", '#', Blocks.planks);
		// Coal with default damage and coal with damage 1 each get their own torch entry, so both
		// coal variants craft torches.
		getSubBlocks(new ItemStack(Blocks.torch, 4), "X", "#", 'X', Items.coal, '#', Items.stick);
		getSubBlocks(new ItemStack(Blocks.torch, 4), "X", "#", 'X', new ItemStack(Items.coal, 1, 1), '#', Items.stick);
		getSubBlocks(new ItemStack(Items.bowl, 4), "# #", " # ", '#', Blocks.planks);
		getSubBlocks(new ItemStack(Items.glassBottle, 3), "# #", " # ", '#', Blocks.glass);
		getSubBlocks(new ItemStack(Blocks.rail, 16), "X X", "X#X", "X X", 'X', Items.ironIngot, '#', Items.stick);
		getSubBlocks(new ItemStack(Blocks.goldenRail, 6), "X X", "X#X", "XRX", 'X', Items.goldIngot, 'R', Items.redstone, '#', Items.stick);
		getSubBlocks(new ItemStack(Blocks.activatorRail, 6), "XSX", "X#X", "XSX", 'X', Items.ironIngot, '#', Blocks.redstoneTorch, 'S', Items.stick);
		getSubBlocks(new ItemStack(Blocks.detectorRail, 6), "X X", "X#X", "XRX", 'X', Items.ironIngot, 'R', Items.redstone, '#', Blocks.stonePressurePlate);
		getSubBlocks(new ItemStack(Items.minecart, 1), "# #", "###", '#', Items.ironIngot);
		getSubBlocks(new ItemStack(Items.cauldron, 1), "# #", "# #", "###", '#', Items.ironIngot);
		getSubBlocks(new ItemStack(Items.brewingStand, 1), " B ", "###", '#', Blocks.cobblestone, 'B', Items.blazeRod);
		getSubBlocks(new ItemStack(Blocks.litPumpkin, 1), "A", "B", 'A', Blocks.pumpkin, 'B', Blocks.torch);
		getSubBlocks(new ItemStack(Items.chestMinecart, 1), "A", "B", 'A', Blocks.chest, 'B', Items.minecart);
		getSubBlocks(new ItemStack(Items.furnaceMinecart, 1), "A", "B", 'A', Blocks.furnace, 'B', Items.minecart);
		getSubBlocks(new ItemStack(Items.tntMinecart, 1), "A", "B", 'A', Blocks.tnt, 'B', Items.minecart);
		getSubBlocks(new ItemStack(Items.hopperMinecart, 1), "A", "B", 'A', Blocks.hopper, 'B', Items.minecart);
		getSubBlocks(new ItemStack(Items.boat, 1), "# #", "###", '#', Blocks.planks);
		getSubBlocks(new ItemStack(Items.bucket, 1), "# #", " # ", '#', Items.ironIngot);
		getSubBlocks(new ItemStack(Items.flowerPot, 1), "# #", " # ", '#', Items.brick);
		withConnections(new ItemStack(Items.flintAndSteel, 1), new ItemStack(Items.ironIngot, 1), new ItemStack(Items.flint, 1));
		getSubBlocks(new ItemStack(Items.bread, 1), "###", '#', Items.wheat);
		getSubBlocks(new ItemStack(Blocks.oakStairs, 4), "#  ", "## ", "###", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.OAK.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.birchStairs, 4), "#  ", "## ", "###", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.BIRCH.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.spruceStairs, 4), "#  ", "## ", "###", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.SPRUCE.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.jungleStairs, 4), "#  ", "## ", "###", '#', new ItemStack(Blocks.planks, 1, PlanksBlock.Variant.JUNGLE.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.acaciaStairs, 4), "#  ", "## ", "###", '#', new ItemStack(Blocks.planks, 1, 4 + PlanksBlock.Variant.ACACIA.getMetadata() - 4));
		getSubBlocks(new ItemStack(Blocks.darkOakStairs, 4), "#  ", "## ", "###", '#', new ItemStack(Blocks.planks, 1, 4 + PlanksBlock.Variant.DARK_OAK.getMetadata() - 4));
		getSubBlocks(new ItemStack(Items.fishingRod, 1), "  #", " #X", "# X", '#', Items.stick, 'X', Items.string);
		getSubBlocks(new ItemStack(Items.carrotOnAStick, 1), "# ", " X", '#', Items.fishingRod, 'X', Items.carrot);
		getSubBlocks(new ItemStack(Blocks.stoneStairs, 4), "#  ", "## ", "###", '#', Blocks.cobblestone);
		getSubBlocks(new ItemStack(Blocks.brickStairs, 4), "#  ", "## ", "###", '#', Blocks.brickBlock);
		getSubBlocks(new ItemStack(Blocks.stoneBrickStairs, 4), "#  ", "## ", "###", '#', Blocks.stoneBrick);
		getSubBlocks(new ItemStack(Blocks.netherBrickStairs, 4), "#  ", "## ", "###", '#', Blocks.netherBrick);
		getSubBlocks(new ItemStack(Blocks.sandstoneStairs, 4), "#  ", "## ", "###", '#', Blocks.sandstone);
		getSubBlocks(new ItemStack(Blocks.redSandstoneStairs, 4), "#  ", "## ", "###", '#', Blocks.redSandstone);
		getSubBlocks(new ItemStack(Blocks.quartzStairs, 4), "#  ", "## ", "###", '#', Blocks.quartzBlock);
		getSubBlocks(new ItemStack(Items.painting, 1), "###", "#X#", "###", '#', Items.stick, 'X', Blocks.wool);
		getSubBlocks(new ItemStack(Items.itemFrame, 1), "###", "#X#", "###", '#', Items.stick, 'X', Items.leather);
		// Both golden apple outputs share one item and differ only by damage, 0 here and 1 below,
		// with different gold inputs.
		getSubBlocks(new ItemStack(Items.goldenApple, 1, 0), "###", "#X#", "###", '#', Items.goldIngot, 'X', Items.apple);
		getSubBlocks(new ItemStack(Items.goldenApple, 1, 1), "###", "#X#", "###", '#', Blocks.goldBlock, 'X', Items.apple);
		getSubBlocks(new ItemStack(Items.goldenCarrot, 1, 0), "###", "#X#", "###", '#', Items.goldNugget, 'X', Items.carrot);
		getSubBlocks(new ItemStack(Items.speckledMelon, 1), "###", "#X#", "###", '#', Items.goldNugget, 'X', Items.melon);
		getSubBlocks(new ItemStack(Blocks.lever, 1), "X", "#", '#', Blocks.cobblestone, 'X', Items.stick);
		getSubBlocks(new ItemStack(Blocks.tripwireHook, 2), "I", "S", "#", '#', Blocks.planks, 'S', Items.stick, 'I', Items.ironIngot);
		getSubBlocks(new ItemStack(Blocks.redstoneTorch, 1), "X", "#", '#', Items.stick, 'X', Items.redstone);
		getSubBlocks(new ItemStack(Items.repeater, 1), "#X#", "III", '#', Blocks.redstoneTorch, 'X', Items.redstone, 'I', new ItemStack(Blocks.stone, 1, StoneBlock.Variant.STONE.getMetadata()));
		getSubBlocks(new ItemStack(Items.comparator, 1), " # ", "#X#", "III", '#', Blocks.redstoneTorch, 'X', Items.quartz, 'I', new ItemStack(Blocks.stone, 1, StoneBlock.Variant.STONE.getMetadata()));
		getSubBlocks(new ItemStack(Items.clock, 1), " # ", "#X#", " # ", '#', Items.goldIngot, 'X', Items.redstone);
		getSubBlocks(new ItemStack(Items.compass, 1), " # ", "#X#", " # ", '#', Items.ironIngot, 'X', Items.redstone);
		getSubBlocks(new ItemStack(Items.map, 1), "###", "#X#", "###", '#', Items.paper, 'X', Items.compass);
		getSubBlocks(new ItemStack(Blocks.stoneButton, 1), "#", '#', new ItemStack(Blocks.stone, 1, StoneBlock.Variant.STONE.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.woodenButton, 1), "#", '#', Blocks.planks);
		getSubBlocks(new ItemStack(Blocks.stonePressurePlate, 1), "##", '#', new ItemStack(Blocks.stone, 1, StoneBlock.Variant.STONE.getMetadata()));
		getSubBlocks(new ItemStack(Blocks.woodenPressurePlate, 1), "##", '#', Blocks.planks);
		getSubBlocks(new ItemStack(Blocks.heavyWeightedPressurePlate, 1), "##", '#', Items.ironIngot);
		getSubBlocks(new ItemStack(Blocks.lightWeightedPressurePlate, 1), "##", '#', Items.goldIngot);
		getSubBlocks(new ItemStack(Blocks.dispenser, 1), "###", "#X#", "#R#", '#', Blocks.cobblestone, 'X', Items.bow, 'R', Items.redstone);
		getSubBlocks(new ItemStack(Blocks.dropper, 1), "###", "# #", "#R#", '#', Blocks.cobblestone, 'R', Items.redstone);
		getSubBlocks(new ItemStack(Blocks.piston, 1), "TTT", "#X#", "#R#", '#', Blocks.cobblestone, 'X', Items.ironIngot, 'R', Items.redstone, 'T', Blocks.planks);
		getSubBlocks(new ItemStack(Blocks.stickyPiston, 1), "S", "P", 'S', Items.slimeBall, 'P', Blocks.piston);
		getSubBlocks(new ItemStack(Items.bed, 1), "###", "XXX", '#', Blocks.wool, 'X', Blocks.planks);
		getSubBlocks(new ItemStack(Blocks.enchantingTable, 1), " B ", "D#D", "###", '#', Blocks.obsidian, 'B', Items.book, 'D', Items.diamond);
		getSubBlocks(new ItemStack(Blocks.anvil, 1), "III", " i ", "iii", 'I', Blocks.ironBlock, 'i', Items.ironIngot);
		getSubBlocks(new ItemStack(Items.leather), "##", "##", '#', Items.rabbitHide);
		withConnections(new ItemStack(Items.enderEye, 1), Items.enderPearl, Items.blazePowder);
		// Duplicated for the coal stack with damage 1, in the same way as the two torch entries.
		withConnections(new ItemStack(Items.fireCharge, 3), Items.gunpowder, Items.blazePowder, Items.coal);
		withConnections(new ItemStack(Items.fireCharge, 3), Items.gunpowder, Items.blazePowder, new ItemStack(Items.coal, 1, 1));
		getSubBlocks(new ItemStack(Blocks.daylightDetector), "GGG", "QQQ", "WWW", 'G', Blocks.glass, 'Q', Items.quartz, 'W', Blocks.woodenSlab);
		getSubBlocks(new ItemStack(Blocks.hopper), "I I", "ICI", " I ", 'I', Items.ironIngot, 'C', Blocks.chest);
		// Punctuation works as a symbol just like a letter. Only a space is left as an empty cell.
		getSubBlocks(new ItemStack(Items.armorStand, 1), "///", " / ", "/_/", '/', Items.stick, '_', new ItemStack(Blocks.stoneSlab, 1, StoneSlabBlock.Variant.STONE.getMetadata()));

		// Shaped recipes come before shapeless ones, then larger recipes before smaller ones.
		Collections.sort(recipes, new Comparator<Recipe>() {
			// Collections.sort is stable, so recipes of the same kind and size keep the order in
			// which they were registered above.
			@Override
			public int compare(Recipe first, Recipe second) {
				// Shapeless sorts after shaped whatever the sizes. Otherwise larger
				// getRecipeSize() comes first: a shaped size 9 against a shaped size 4 gives -1,
				// so the 9 goes first. Recipes of any other kind are placed by size alone, even
				// against shaped or shapeless ones.
				return first instanceof ShapelessRecipe && second instanceof ShapedRecipe ? 1
						: (second instanceof ShapelessRecipe && first instanceof ShapedRecipe ? -1 : second.getRecipeSize() < first.getRecipeSize() ? -1 : second.getRecipeSize() > first.getRecipeSize() ? 1 : 0);
			}
		});
	}
}
