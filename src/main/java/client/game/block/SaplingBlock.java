/*
 * Sapling block that stores a wood type and a two-step growth stage, and replaces itself with a
 * generated tree. Random ticks (server side only, with enough light, at a 1 in 7 chance) and
 * bonemeal both go through growTree. On its first call growTree moves stage 0 to 1, and on a later
 * call it hands off to growSpecialTree. That method picks a feature by wood type and, for spruce,
 * jungle and dark oak, looks for a 2x2 square of matching saplings. It clears the saplings to air,
 * runs the feature and puts the saplings back if generation fails. Metadata packs the wood type in
 * the low three bits and the stage in bit 3.
 */
package client.game.block;

import java.util.List;
import java.util.Random;

import client.game.creativetab.ItemGroup;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.util.Translator;
import client.game.world.gen.feature.AcaciaFeature;
import client.game.world.gen.feature.BirchFeature;
import client.game.world.gen.feature.DarkOakFeature;
import client.game.world.gen.feature.Feature;
import client.game.world.gen.feature.LargeOakFeature;
import client.game.world.gen.feature.MegaPineFeature;
import client.game.world.gen.feature.TreeFeature;
import game.common.world.generation.feature.VinedTreeFeature;
import game.core.block.BaseBlock;
import game.core.block.property.EnumProperty;
import game.core.block.property.IntegerProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.StateContainer;
import game.core.util.BlockPos;
import game.core.world.World;

public class SaplingBlock extends BaseBlock implements Growable {

	/** The type of tree this sapling grows into. */
	public static final EnumProperty<PlanksBlock.WoodType> WOOD_TYPE = EnumProperty.create("type",
			PlanksBlock.WoodType.class);
	/**
	 * Stage 0 means the next growth call only advances the stage, and stage 1 means it attempts
	 * the tree.
	 */
	public static final IntegerProperty STAGE = IntegerProperty.ofRange("stage", 0, 1);

	protected SaplingBlock() {
		setDefaultState(blockState.getBaseState().withProperty(WOOD_TYPE, PlanksBlock.WoodType.OAK)
				.withProperty(STAGE, Integer.valueOf(0)));
		final float radius = 0.4F;
		// A radius of 0.4 gives a box from 0.1 to 0.9 on x and z, and from 0 to 0.8 in height.
		setBlockBounds(0.5F - radius, 0.0F, 0.5F - radius, 0.5F + radius, radius * 2.0F, 0.5F + radius);
		setCreativeTab(ItemGroup.decorations);
	}

	@Override
	public String getLocalizedName() {
		return Translator.translate(String.valueOf(getUnlocalizedName()) + "." + PlanksBlock.WoodType.OAK.getTypeKey() + ".name");
	}

	@Override
	public void randomTick(World level, BlockPos pos,
			BlockState state, Random random) {
		if (!level.isRemote) {
			super.randomTick(level, pos, state, random);
			// The light at the block above must be at least 9, and nextInt(7) == 0 succeeds 1 time
			// in 7, so a sapling at stage 0 needs two successful rolls to become a tree.
			if (level.getLightFromNeighbors(pos.up()) >= 9 && random.nextInt(7) == 0) {
				growTree(level, pos, state, random);
			}
		}
	}

	/** Advances the growth stage, or grows the tree once the sapling is at its last stage. */
	public void growTree(World level, BlockPos pos,
			BlockState state, Random random) {
		if (((Integer) state.getValue(STAGE)).intValue() == 0) {
			// cycleProperty turns stage 0 into 1 and rewrites the block, and no tree is placed on
			// this call.
			level.setBlockState(pos, state.cycleProperty(STAGE), 4);
		} else {
			growSpecialTree(level, pos, state, random);
		}
	}

	public void growSpecialTree(World level, BlockPos pos,
			BlockState state, Random random) {
		// This is the default for oak and for any wood type not matched below, with a 1 in 10
		// chance of the large oak.
		Feature generator = random.nextInt(10) == 0 ? new LargeOakFeature(true) : new TreeFeature(true);
		int offsetX = 0;
		int offsetZ = 0;
		boolean large = false;
		// Types with no 2x2 search keep both offsets at 0, so the tree grows at pos.
		switch ((PlanksBlock.WoodType) state.getValue(WOOD_TYPE)) {
			case SPRUCE:
				// Tries corner offsets (0,0), (0,-1), (-1,0), (-1,-1) so the sapling can sit at
				// any corner of a 2x2 group; the first full square found wins.
				for (offsetX = 0; offsetX >= -1; --offsetX) {
					for (offsetZ = 0; offsetZ >= -1; --offsetZ) {
						if (isLargeSaplingAt(level, pos, offsetX, offsetZ,
								PlanksBlock.WoodType.SPRUCE)) {
							generator = new MegaPineFeature(false, random.nextBoolean());
							large = true;
							break;
						}
					}
					if (large) {
						break;
					}
				}
				// If no square is found, both loops run to the end and leave offsetX and offsetZ
				// at -2, so they must be reset before they are used as the tree origin.
				if (!large) {
					offsetZ = 0;
					offsetX = 0;
					generator = new game.engine.world.gen.feature.TreeFeature(true);
				}
				break;
			case BIRCH:
				generator = new BirchFeature(true, false);
				break;
			case JUNGLE:
				BlockState jungleTrunk = Blocks.LOG.getDefaultState().withProperty(WoodLogBlock.VARIANT,
						PlanksBlock.WoodType.JUNGLE);
				BlockState jungleLeaves = Blocks.LEAVES.getDefaultState().withProperty(WoodLeavesBlock.VARIANT, PlanksBlock.WoodType.JUNGLE).withProperty(
						BlockLeaves.CHECK_DECAY, Boolean.valueOf(false));
				for (offsetX = 0; offsetX >= -1; --offsetX) {
					for (offsetZ = 0; offsetZ >= -1; --offsetZ) {
						if (isLargeSaplingAt(level, pos, offsetX, offsetZ,
								PlanksBlock.WoodType.JUNGLE)) {
							generator = new VinedTreeFeature(true, 10, 20, jungleTrunk, jungleLeaves);
							large = true;
							break;
						}
					}
					if (large) {
						break;
					}
				}
				if (!large) {
					offsetZ = 0;
					offsetX = 0;
					// The single jungle tree gets a height of 4 + nextInt(7), which is 4 to 10.
					generator = new TreeFeature(true, 4 + random.nextInt(7), jungleTrunk, jungleLeaves, false);
				}
				break;

			case ACACIA:
				generator = new AcaciaFeature(true);
				break;

			case DARK_OAK:
				for (offsetX = 0; offsetX >= -1; --offsetX) {
					for (offsetZ = 0; offsetZ >= -1; --offsetZ) {
						if (isLargeSaplingAt(level, pos, offsetX, offsetZ,
								PlanksBlock.WoodType.DARK_OAK)) {
							generator = new DarkOakFeature(true);
							large = true;
							break;
						}
					}
					if (large) {
						break;
					}
				}
				// Dark oak only grows from a full 2x2 square, and otherwise the method returns and
				// leaves the sapling unchanged.
				if (!large) {
					return;
				}
		}
		BlockState air = Blocks.AIR.getDefaultState();
		// The saplings are cleared before generation so the feature finds air at the trunk cells.
		// The square's lowest x and z corner is pos plus the offsets.
		if (large) {
			level.setBlockState(pos.add(offsetX, 0, offsetZ), air, 4);
			level.setBlockState(pos.add(offsetX + 1, 0, offsetZ), air, 4);
			level.setBlockState(pos.add(offsetX, 0, offsetZ + 1), air, 4);
			level.setBlockState(pos.add(offsetX + 1, 0, offsetZ + 1), air, 4);
		} else {
			level.setBlockState(pos, air, 4);
		}
		// Put the saplings back if the tree could not be generated.
		if (!generator.generate(level, random, pos.add(offsetX, 0, offsetZ))) {
			if (large) {
				level.setBlockState(pos.add(offsetX, 0, offsetZ), state, 4);
				level.setBlockState(pos.add(offsetX + 1, 0, offsetZ), state, 4);
				level.setBlockState(pos.add(offsetX, 0, offsetZ + 1), state, 4);
				level.setBlockState(pos.add(offsetX + 1, 0, offsetZ + 1), state, 4);
			} else {
				level.setBlockState(pos, state, 4);
			}
		}
	}

	private boolean isLargeSaplingAt(World level, BlockPos pos, int x, int z,
			PlanksBlock.WoodType woodType) {
		// The four cells checked are (x, z), (x+1, z), (x, z+1) and (x+1, z+1) relative to pos,
		// and the && chain stops at the first cell that does not match.
		return isSaplingOfType(level, pos.add(x, 0, z), woodType) && isSaplingOfType(level, pos.add(x + 1, 0, z), woodType) && isSaplingOfType(level, pos.add(x, 0, z + 1), woodType)
				&& isSaplingOfType(level, pos.add(x + 1, 0, z + 1), woodType);
	}

	public boolean isSaplingOfType(World level, BlockPos pos, PlanksBlock.WoodType woodType) {
		BlockState state = level.getBlockState(pos);
		// The block must be this exact block instance and have the same wood type; a different
		// stage still counts.
		return state.getBlock() == this && state.getValue(WOOD_TYPE) == woodType;
	}

	@Override
	public int getDamageValue(BlockState state) {
		// Only the wood type is used, so the stage bit never appears in the item damage.
		return ((PlanksBlock.WoodType) state.getValue(WOOD_TYPE)).getMetadata();
	}

	@Override
	public void fillItemList(Item item, ItemGroup tab,
			List<ItemStack> subItems) {
		// One stack is added per wood type, in the enum's declaration order.
		for (PlanksBlock.WoodType type : PlanksBlock.WoodType.values()) {
			subItems.add(new ItemStack(item, 1, type.getMetadata()));
		}
	}

	@Override
	public boolean isValidBonemealTarget(World level, BlockPos pos,
			BlockState state, boolean isClient) {
		return true;
	}

	@Override
	public boolean isBonemealSuccess(World level, Random random, BlockPos pos,
			BlockState state) {
		// The chance is 45% per bonemeal use and draws from the world's random.
		return level.rand.nextFloat() < 0.45;
	}

	@Override
	public void performBonemeal(World level, Random random, BlockPos pos,
			BlockState state) {
		// Bonemeal follows the same two steps as random ticks, so a stage 0 sapling needs two
		// successful uses.
		growTree(level, pos, state, random);
	}

	@Override
	public BlockState fromMeta(int meta) {
		// For example, meta 13 is 0b1101: 13 & 7 = 5 selects the type with metadata 5, and (13 &
		// 8) >> 3 = 1 sets the stage.
		return getDefaultState().withProperty(WOOD_TYPE, PlanksBlock.WoodType.byMetadata(meta & 7))
				.withProperty(STAGE, Integer.valueOf((meta & 8) >> 3));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		int meta = 0;
		final int meta2 = ((PlanksBlock.WoodType) state.getValue(WOOD_TYPE)).getMetadata();
		meta = meta | meta2;
		// For example, stage 1 with type metadata 2 gives 2 | 8 = 10, which fromMeta decodes back
		// to the same state.
		meta |= ((Integer) state.getValue(STAGE)).intValue() << 3;
		return meta;
	}

	@Override
	protected StateContainer createBlockState() {
		// Both properties must be registered here so the constructor's withProperty calls on the
		// base state are valid.
		return new StateContainer(this, new Property[] { WOOD_TYPE, STAGE });
	}
}
