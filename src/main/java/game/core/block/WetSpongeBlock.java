/*
 * Sponge block with a boolean wet state. Placing or ticking a dry sponge clears nearby water with
 * a breadth-first search, then switches the block to wet. The wet state makes the block block one
 * light level, round-trips through the lowest data bit and emits bubble particles on random ticks.
 * onPlace and tick both go through absorb, which calls drainWater only while the state is still
 * dry, so a wet sponge never drains again.
 */
package game.core.block;

import com.google.common.collect.Lists;

import game.core.block.material.Material;
import game.core.block.property.BooleanProperty;
import game.core.block.property.PropertyRegistry;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateBuilder;
import client.game.creativetab.ItemGroup;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.Pair;
import game.core.util.ParticleTypes;
import game.core.util.TextUtil;
import game.core.world.Level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Random;

public class WetSpongeBlock extends AbstractSpongeBlock {

	public static final PropertyRegistry WET = PropertyRegistry.getProperty("wet");

	protected WetSpongeBlock() {
		super(Material.SPONGE);
		// Blocks start dry, which lets a freshly placed sponge drain water in onPlace.
		registerDefaultState(stateDefinition.getBaseState().setValue(WET, Boolean.valueOf(false)));
		setCreativeTab(ItemGroup.buildingBlocks);
	}

	@Override
	public String getDescriptionId() {
		return TextUtil.translate(getDescriptionPrefix() + ".dry.name");
	}

	@Override
	public int getLightBlock(BlockState state) {
		return ((Boolean) state.getValue(WET)).booleanValue() ? 1 : 0;
	}

	@Override
	public void onPlace(Level level, BlockPos pos, BlockState state) {
		absorb(level, pos, state);
	}

	@Override
	public void tick(Level level, BlockPos pos, BlockState state, AbstractSpongeBlock block) {
		absorb(level, pos, state);
		super.tick(level, pos, state, block);
	}

	protected void absorb(Level level, BlockPos pos, BlockState state) {
		// The dry check comes first, so drainWater, which changes the level, runs only for dry
		// sponges.
		if (!((Boolean) state.getValue(WET)).booleanValue() && drainWater(level, pos)) {
			level.setBlock(pos, state.setValue(WET, Boolean.valueOf(true)), 2);
			level.levelEvent(2001, pos, getId(Blocks.WATER));
		}
	}

	// Breadth-first removal of water up to six steps away, stopping once more than 64 blocks were taken.
	private boolean drainWater(Level level, BlockPos pos) {
		// Each queue entry pairs a position with its search depth, and arraylist keeps every
		// cleared position for the second pass below.
		Queue<Pair<BlockPos, Integer>> queue = Lists.newLinkedList();
		ArrayList arraylist = Lists.newArrayList();
		queue.add(new Pair(pos, Integer.valueOf(0)));
		int i = 0;

		while (!queue.isEmpty()) {
			Pair pair = (Pair) queue.poll();
			BlockPos blockpos = (BlockPos) pair.getFirst();
			int j = ((Integer) pair.getSecond()).intValue();
			Direction[] aenumfacing = Direction.values();
			int k = aenumfacing.length;

			for (int l = 0; l < k; ++l) {
				Direction enumfacing = aenumfacing[l];
				BlockPos blockpos1 = blockpos.relative(enumfacing);

				if (level.getBlockState(blockpos1).getFluid().getType() == Material.WATER) {
					// Water becomes air at once, so later nodes never see it as water again and no
					// position is counted or queued twice.
					level.setBlock(blockpos1, Blocks.AIR.defaultBlockState(), 2);
					arraylist.add(blockpos1);
					++i;

					// A node at depth 6 still clears its own neighbours but queues none of them,
					// so water up to seven steps from the sponge can be taken.
					if (j < 6) {
						queue.add(new Pair(blockpos1, Integer.valueOf(j + 1)));
					}
				}
			}

			// The limit is checked only after all of a node's neighbours are handled, so the count
			// can pass 64 before the search stops, e.g. 63 plus a node that clears several blocks.
			if (i > 64) {
				break;
			}
		}

		Iterator iterator = arraylist.iterator();

		while (iterator.hasNext()) {
			BlockPos blockpos2 = (BlockPos) iterator.next();

			level.removeBlock(blockpos2, Blocks.AIR);
		}

		// The result is true when at least one water block was cleared, which is what makes absorb
		// turn the sponge wet.
		if (i > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void addGoals(Item mob, ItemGroup tab, List<ItemStack> goals) {
		// One stack per data value: 0 is dry and 1 is wet, matching getMetaFromState.
		goals.add(new ItemStack(mob, 1, 0));
		goals.add(new ItemStack(mob, 1, 1));
	}

	@Override
	public BlockState getStateFromData(int data) {
		// Only the lowest bit counts, e.g. data 3 gives wet and data 2 gives dry.
		return defaultBlockState().setValue(WET, Boolean.valueOf((data & 1) == 1));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return ((Boolean) state.getValue(WET)).booleanValue() ? 1 : 0;
	}

	@Override
	protected BlockStateBuilder createBlockStateDefinition() {
		return new BlockStateBuilder(this, new BooleanProperty[] { WET });
	}

	@Override
	public void randomTick(Level level, BlockPos pos, BlockState state, Random random) {
		if (((Boolean) state.getValue(WET)).booleanValue()) {
			Direction enumfacing = Direction.getRandom(random);

			// A particle appears only on a face whose neighbour has no fluid near it, and CENTER
			// is skipped.
			if (enumfacing != Direction.CENTER && !Level.isFluidNear(level, pos.relative(enumfacing))) {
				double d3 = pos.getX();
				double d4 = pos.getY();
				double d5 = pos.getZ();

				// Below the block, the particle sits just under the bottom face at a random x and
				// z.
				if (enumfacing == Direction.DOWN) {
					d4 -= 0.05D;
					d3 += random.nextDouble();
					d5 += random.nextDouble();
				} else {
					// On the other faces the height is random within the lower 0.8 of the block,
					// and the face's own coordinate is offset by 1 for EAST or SOUTH and by 0.05
					// otherwise.
					d4 += random.nextDouble() * 0.8D;

					if (enumfacing.getAxis() == Direction.Axis.X) {
						d5 += random.nextDouble();

						if (enumfacing == Direction.EAST) {
							++d3;
						} else {
							d3 += 0.05D;
						}
					} else {
						d3 += random.nextDouble();

						if (enumfacing == Direction.SOUTH) {
							++d5;
						} else {
							d5 += 0.05D;
						}
					}
				}

				level.addParticle(ParticleTypes.BUBBLE, d3, d4, d5, 0.0D, 0.0D, 0.0D, new int[0]);
			}
		}
	}
}
