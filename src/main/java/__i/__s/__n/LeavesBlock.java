/*
 * Defines a leaf block whose state combines a four-valued variant with decayable and persistent
 * flags, packed into and unpacked from one metadata integer. Spruce and birch variants return
 * their own values from Blocks in both leaf-state lookups, oak can grow an apple branch during
 * growth ticks, and jungle reports a tree height of 40. Ticks carrying a leaf-decay tile entity
 * replace the block and grow a branch; other ticks go to the superclass.
 */
package __i.__s.__n;

import com.google.common.base.Predicate;

import java.util.List;

import __i.__s.__d.Tab;
import __i.__s.__e.BlockAccess;
import __i.__s.__e.Blocks;
import __i.__s.__e.World;
import __i.__s.__i.Items;
import __i.__s.__m.Item;
import __i.__s.__m.ItemStack;
import __i.__s.__n.WoodBlock.LeafType;
import __i.__s.__n.__m.BlockState;
import __i.__s.__n.__m.BlockStateContainer;
import __i.__s.__n.__pm.PropertyFactory;
import __i.__s.__r.Position;
import __i.__s.__t.Stats;
import __i.__s.__v.Random;
import __i.__s.__z.__mm.BlockPos;

public class LeavesBlock extends LeavesBaseBlock {

	public static final PropertyFactory<LeafType> variantProperty = PropertyFactory.create("variant", LeafType.class, new Predicate<LeafType>() {
		@Override
		public boolean apply(LeafType v) {
			// Admits only variants whose meta is below 4, so every allowed variant fits the two
			// low bits that toMeta writes.
			if (v.getMeta() < 4) {
				return true;
			}
			return false;
		}
	});

	public LeavesBlock() {
		super();
		setDefaultState(blockState.getBaseState().create(variantProperty, LeafType.OAK).create(persistent, true).create(decayable, true));
	}

	@Override
	public int getLeafState(BlockState v) {
		// States owned by another block are handed to the superclass before the variant is read.
		if (v.owner() != this) {
			return super.getLeafState(v);
		}
		LeafType v1 = (LeafType) v.get(variantProperty);
		return v1 == LeafType.SPRUCE ? Blocks.spruceLeaves() : v1 == LeafType.BIRCH ? Blocks.birchLeaves() : super.getLeafState(v);
	}

	@Override
	public int getLeafStateAt(BlockAccess v, Position v1, int v2) {
		BlockState v3 = v.getState(v1);
		if (v3.owner() == this) {
			LeafType v4 = (LeafType) v3.get(variantProperty);
			if (v4 == LeafType.SPRUCE) {
				return Blocks.spruceLeaves();
			}
			if (v4 == LeafType.BIRCH) {
				return Blocks.birchLeaves();
			}
		}
		return super.getLeafStateAt(v, v1, v2);
	}

	@Override
	protected void tickGrowth(World v, Position v1, BlockState v2, int v3) {
		if (v2.get(variantProperty) == LeafType.OAK) {
			if (v.random.nextInt(v3) == 0) {
				growRandomBranch(v, v1, new ItemStack(Items.apple, 1, 0));
			}
		}
	}

	@Override
	protected int getTreeHeight(BlockState v) {
		return v.get(variantProperty) == LeafType.JUNGLE ? 40 : super.getTreeHeight(v);
	}

	@Override
	public void getDrops(Item v, Tab v1, List<ItemStack> v2) {
		// Lists one stack per variant, each carrying that variant's meta, whatever tab is passed.
		v2.add(new ItemStack(v, 1, LeafType.OAK.getMeta()));
		v2.add(new ItemStack(v, 1, LeafType.SPRUCE.getMeta()));
		v2.add(new ItemStack(v, 1, LeafType.BIRCH.getMeta()));
		v2.add(new ItemStack(v, 1, LeafType.JUNGLE.getMeta()));
	}

	@Override
	protected ItemStack createDecorator(BlockState v) {
		return new ItemStack(Item.fromBlock(this), 1, ((LeafType) v.get(variantProperty)).getMeta());
	}

	/**
	 * Convert the given metadata into a BlockState for this Block
	 */
	@Override
	public BlockState fromMeta(int v) {
		// Bits 0–1 hold the variant, a set bit 2 means not decayable, and bit 3 means persistent;
		// for example meta 13 (8+4+1) gives variant meta 1, decayable false, persistent true.
		return getDefaultState().create(variantProperty, variantFromMeta(v)).create(decayable, (v & 4) == 0).create(persistent, (v & 8) > 0);
	}

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	@Override
	public int toMeta(BlockState v) {
		int v1 = 0;
		v1 |= ((LeafType) v.get(variantProperty)).getMeta();

		// Inverted flag: bit 4 is set when decayable is false, matching the test in fromMeta.
		if (!((Boolean) v.get(decayable)).booleanValue()) {
			v1 |= 4;
		}

		if (((Boolean) v.get(persistent)).booleanValue()) {
			v1 |= 8;
		}

		return v1;
	}

	@Override
	public LeafType variantFromMeta(int v) {
		// The mask already yields 0 to 3, so the modulo leaves the value unchanged.
		return LeafType.fromMeta((v & 3) % 4);
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, variantProperty, persistent, decayable);
	}

	@Override
	public int getMeta(BlockState v) {
		// Returns only the variant bits, unlike toMeta, which also packs both flags.
		return ((LeafType) v.get(variantProperty)).getMeta();
	}

	@Override
	public void tick(World v, BlockPos v1, Position v2, BlockState v3, Random v4) {
		if (!v.isRemote && v1.getTileEntity() != null && v1.getTileEntity().getType() == Items.leafDecay) {
			// The replacement block is looked up in Stats.decayTarget using this block's id as the
			// index.
			v1.setBlock(Stats.decayTarget[Block.getIdFromBlock(this)]);
			growRandomBranch(v, v2, new ItemStack(Item.fromBlock(this), 1, ((LeafType) v3.get(variantProperty)).getMeta()));
		} else {
			super.tick(v, v1, v2, v3, v4);
		}
	}
}
