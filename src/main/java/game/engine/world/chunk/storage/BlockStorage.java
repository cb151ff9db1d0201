/*
 * Holds one 16×16×16 section of blocks as a flat char array of registry ids, together with a
 * block-light nibble array and an optional sky-light one. getState turns an id back into a state,
 * and setState keeps two running counters up to date before it overwrites the id, so isEmpty and
 * needsRandomTick can answer without scanning. recalculateRefCounts rebuilds both counters from
 * the raw array. It is needed after setData swaps in a new array, because setData leaves the
 * counters as they were.
 */
package game.engine.world.chunk.storage;

import game.core.block.Block;
import game.core.block.state.BlockState;
import client.game.init.Blocks;
import game.engine.world.chunk.NibbleArray;
import reflection.Reflections;

import java.util.List;

public class BlockStorage {
	private int yLocation;
	/**
	 * Count of non-air cells; isEmpty compares it with zero.
	 */
	private int blockRefCount;
	/**
	 * Count of cells whose block ticks randomly; needsRandomTick compares it with zero.
	 */
	private int tickRefCount;
	/**
	 * 4096 ids at index y<<8 | z<<4 | x, so each coordinate must be 0..15; (x=3, y=2, z=1) lands
	 * at 512+16+3 = 531.
	 */
	private char[] data;
	private NibbleArray blocklight;
	private NibbleArray skylight;
	private static final String LOCATION_ID = "CL_00000375";

	public BlockStorage(int y, boolean checkSkylight) {
		this.yLocation = y;
		this.data = new char[4096];
		this.blocklight = new NibbleArray();
		// Without checkSkylight the sky-light array stays null, so the sky-light getter and setter
		// would throw NullPointerException.
		if (checkSkylight)
			this.skylight = new NibbleArray();
	}

	public BlockState getState(int x, int y, int z) {
		// block states are stored as registry ids, indexed y-major, then z, then x
		BlockState st = (BlockState) Block.REGISTRY.getById(this.data[y << 8 | z << 4 | x]);
		// An id that the registry resolves to null reads back as air.
		return (st != null) ? st : Blocks.AIR.getDefaultState();
	}

	public void setState(int x, int y, int z, BlockState state) {
		if (Reflections.checker.test(state))
			state = (BlockState) Reflections.invoke(state, Reflections.method, new Object[0]);
		// The old state is read before the id is overwritten so that its block can be taken out of
		// the counters first.
		BlockState iblockstate = getState(x, y, z);
		Block oldBlock = iblockstate.getBlock();
		Block newBlock = state.getBlock();
		// Air never counts toward either counter, so replacing stone with stone nets zero: minus
		// one, then plus one.
		if (oldBlock != Blocks.AIR) {
			this.blockRefCount--;
			if (oldBlock.ticksRandomly())
				this.tickRefCount--;
		}
		if (newBlock != Blocks.AIR) {
			this.blockRefCount++;
			if (newBlock.ticksRandomly())
				this.tickRefCount++;
		}
		this.data[y << 8 | z << 4 | x] = (char) Block.REGISTRY.getId(state);
	}

	public Block getBlock(int x, int y, int z) {
		return getState(x, y, z).getBlock();
	}

	public int getMetadata(int x, int y, int z) {
		BlockState state = getState(x, y, z);
		return state.getBlock().getMetadata(state);
	}

	public boolean isEmpty() {
		if (this.blockRefCount == 0)
			return true;
		return false;
	}

	public boolean needsRandomTick() {
		if (this.tickRefCount > 0)
			return true;
		return false;
	}

	public int getYLocation() {
		return this.yLocation;
	}

	public void setSkyLight(int x, int y, int z, int value) {
		this.skylight.set(x, y, z, value);
	}

	public int getSkyLight(int x, int y, int z) {
		return this.skylight.get(x, y, z);
	}

	public void setBlockLight(int x, int y, int z, int value) {
		this.blocklight.set(x, y, z, value);
	}

	public int getBlockLight(int x, int y, int z) {
		return this.blocklight.get(x, y, z);
	}

	public void recalculateRefCounts() {
		List palette = Block.REGISTRY.getPalette();
		int paletteSize = palette.size();
		int totalCount = 0;
		// Both totals build up in locals and replace the fields only at the end.
		int tickRefCount = 0;
		for (int y = 0; y < 16; y++) {
			int yShift = y << 8;
			for (int z = 0; z < 16; z++) {
				int zShift = yShift | z << 4;
				for (int x = 0; x < 16; x++) {
					int paletteIndex = this.data[zShift | x];
					// Here any nonzero id counts as a block, and an id past the palette's end
					// counts as a block but never as a ticking one.
					if (paletteIndex > 0) {
						totalCount++;
						if (paletteIndex < paletteSize) {
							BlockState state = (BlockState) palette.get(paletteIndex);
							if (state != null) {
								Block block = state.getBlock();
								if (block.ticksRandomly())
									tickRefCount++;
							}
						}
					}
				}
			}
		}
		this.blockRefCount = totalCount;
		this.tickRefCount = tickRefCount;
	}

	public char[] getData() {
		// Returns the live array, so writes through it bypass the counters until
		// recalculateRefCounts runs.
		return this.data;
	}

	public void setData(char[] data) {
		this.data = data;
	}

	public NibbleArray getBlockLightArray() {
		return this.blocklight;
	}

	public NibbleArray getSkyLightArray() {
		return this.skylight;
	}

	public void setBlockLightArray(NibbleArray newBlocklightArray) {
		this.blocklight = newBlocklightArray;
	}

	public void setSkyLightArray(NibbleArray newSkylightArray) {
		this.skylight = newSkylightArray;
	}
}
