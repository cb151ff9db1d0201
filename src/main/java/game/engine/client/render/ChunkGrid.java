/*
 * Keeps a fixed grid of render chunks, each a 16-block cube, and moves them to follow a given x/z
 * point. Slots live in one flat array indexed (z * sizeY + y) * sizeX + x, and setRadius must set
 * the sizes before createChunks fills it. recenter reassigns slot positions so the grid wraps
 * around the point, while markDirty and getChunk map world chunk coordinates to slots by taking
 * them modulo the grid size.
 */
package game.engine.client.render;

import game.engine.client.render.chunk.RenderChunk;
import game.engine.client.render.chunk.RenderChunkFactory;
import game.core.util.BlockPos;
import game.core.util.MathUtil;
import game.core.world.World;

public class ChunkGrid {
	
	protected final WorldRenderer provider;
	protected final World world;
	
	protected int sizeY;
	protected int sizeX;
	protected int sizeZ;
	
	public RenderChunk[] chunks;
	private static final String CLASS_ID = "CL_00002531";

	public ChunkGrid(World world, int radius, WorldRenderer chunkProvider, RenderChunkFactory factory) {
		provider = chunkProvider;
		this.world = world;
		setRadius(radius);
		createChunks(factory);
	}
	
	protected void createChunks(RenderChunkFactory factory) {
		int count = sizeX * sizeY * sizeZ;
		chunks = new RenderChunk[count];
		int index = 0;
		
		for (int x = 0; x < sizeX; x++) {
			for (int y = 0; y < sizeY; y++) {
				for (int z = 0; z < sizeZ; z++) {
					// The counter passed to the factory follows loop order, with x outermost, not
					// the slot index i.
					int i = (z * sizeY + y) * sizeX + x;
					BlockPos pos = new BlockPos(x * 16, y * 16, z * 16);
					chunks[i] = factory.create(world, provider, pos, index++);
				}
			}
		}
	}
	
	public void updateAll() {
		for (RenderChunk chunk : chunks) {
			chunk.update();
		}
	}
	
	protected void setRadius(int radius) {
		// Radius 2 gives 5 columns per side; height is fixed at 16 layers.
		int size = radius * 2 + 1;
		sizeX = size;
		sizeY = 16;
		sizeZ = size;
	}
	
	public void recenter(double x, double z) {
		int startX = MathUtil.floor(x) - 8;
		int startZ = MathUtil.floor(z) - 8;
		int span = sizeX * 16;
		for (int cx = 0; cx < sizeX; cx++) {
			int wx = wrapCoordinate(startX, span, cx);
			for (int cz = 0; cz < sizeZ; cz++) {
				int wz = wrapCoordinate(startZ, span, cz);
				for (int cy = 0; cy < sizeY; cy++) {
					int wy = cy * 16;
					RenderChunk chunk = chunks[(cz * sizeY + cy) * sizeX + cx];
					BlockPos current = chunk.getPosition();
					if (current.getX() != wx || current.getY() != wy || current.getZ() != wz) {
						BlockPos target = new BlockPos(wx, wy, wz);
						if (!target.equals(chunk.getPosition())) {
							chunk.setPosition(target);
						}
					}
				}
			}
			
		}
	}
	
	// Shifts the slot's base coordinate by whole grid spans so it lies within half a span of the origin
	private int wrapCoordinate(int origin, int size, int index) {
		int base = index * 16;
		// Subtracting size - 1 from a negative offset makes the division round down. Example:
		// sizeX 3 (span 48) and x 100, so origin 92. Slot 0 gets offset -68, then -115, and -115 /
		// 48 = -2, so its result is 96. Slots 1 and 2 give 112 and 80, covering blocks 80 to 127.
		int offset = base - origin + size / 2;
		if (offset < 0) {
			offset -= size - 1;
		}
		
		return base - offset / size * size;
	}
	
	public void markDirty(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		int minCX = MathUtil.floorDiv(minX, 16);
		int minCY = MathUtil.floorDiv(minY, 16);
		int minCZ = MathUtil.floorDiv(minZ, 16);
		int maxCX = MathUtil.floorDiv(maxX, 16);
		int maxCY = MathUtil.floorDiv(maxY, 16);
		int maxCZ = MathUtil.floorDiv(maxZ, 16);
		
		for (int cx = minCX; cx <= maxCX; cx++) {
			// Negative chunk coordinates wrap, so -1 lands in slot sizeX - 1. Y wraps the same
			// way, and a range wider than the grid marks the same slots again.
			int wx = cx % sizeX;
			if (wx < 0) {
				wx += sizeX;
			}
			for (int cy = minCY; cy <= maxCY; cy++) {
				int wy = cy % sizeY;
				if (wy < 0) {
					wy += sizeY;
				}
				for (int cz = minCZ; cz <= maxCZ; cz++) {
					int wz = cz % sizeZ;
					if (wz < 0) {
						wz += sizeZ;
					}
					int i = (wz * sizeY + wy) * sizeX + wx;
					RenderChunk chunk = chunks[i];
					chunk.setNeedsUpdate(true);
				}
			}
		}
	}
	
	public RenderChunk getChunk(BlockPos pos) {
		// The shift divides by 16 rounding down, so x = -5 is chunk -1. Layers below 0 or at sizeY
		// and above return null.
		int cx = pos.getX() >> 4;
		int cy = pos.getY() >> 4;
		int cz = pos.getZ() >> 4;
		if (cy >= 0 && cy < sizeY) {
			cx %= sizeX;
			if (cx < 0) {
				cx += sizeX;
			}
			cz %= sizeZ;
			if (cz < 0) {
				cz += sizeZ;
			}
			int i = (cz * sizeY + cy) * sizeX + cx;
			return chunks[i];
		}
		return null;
	}
}
