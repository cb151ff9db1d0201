/*
 * Holds one block state with a count and a kind number, and formats them as text for listings. The
 * kind only changes how toString writes the block: kinds 3 and above use the registry name, lower
 * kinds use the numeric id.
 */
package game.core.world.gen;

import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.util.ResourceLocation;

public class BlockEntry {

	private final int kind;
	private BlockState state;
	private int count = 1;
	private int extra;

	public BlockEntry(int count, Block block) {
		// Kind defaults to 3, so this entry prints by registry name.
		this(3, count, block);
	}

	public BlockEntry(int kind, int count, Block block) {
		this.kind = kind;
		this.count = count;
		state = block.getDefaultState();
	}

	public BlockEntry(int kind, int count, Block block, int meta) {
		this(kind, count, block);
		// Replaces the default state that the delegated constructor set.
		state = block.getStateFromMeta(meta);
	}

	public int getCount() {
		return count;
	}

	public BlockState getState() {
		return state;
	}

	private Block getBlock() {
		return state.getBlock();
	}

	private int getMeta() {
		return state.getBlock().getMetaFromState(state);
	}

	public int getExtra() {
		return extra;
	}

	public void setExtra(int value) {
		extra = value;
	}

	@Override
	public String toString() {
		String result;

		// With count 2 and meta 1, kind 3 gives "2*name:1" and kind 2 gives "2xid:1"; a count of 1
		// and meta 0 add nothing.
		if (kind >= 3) {
			ResourceLocation name = (ResourceLocation) Block.registry.nameOf(getBlock());
			result = name == null ? "null" : name.toString();

			if (count > 1) {
				result = count + "*" + result;
			}
		} else {
			result = Integer.toString(Block.getIdFromBlock(getBlock()));

			if (count > 1) {
				result = count + "x" + result;
			}
		}

		int meta = getMeta();

		if (meta > 0) {
			result += ":" + meta;
		}

		return result;
	}

}
