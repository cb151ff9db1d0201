/*
 * Records the solid cells of a 16×16×16 section in a visited bit set, then finds which outer faces
 * each open region connects. After the markSolid calls, computeVisibility runs a breadth-first
 * flood from each shell cell that is still unvisited and adds the faces each region reaches.
 * Flooding marks cells visited, so it uses up that state.
 */
package __i.__s.__o.__j.__h;

import __f.__s.__t.ChunkState;
import game.core.util.BlockPos;
import game.core.util.Direction;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.Set;

public class VisibilitySet {
 
	/**
	 * 4 bits each:
	 * x in bits 0-3
	 * y in bits 4-7
	 * z in bits 8-11
	 */
	
	private static final int xStep = (int)Math.pow(16, 0 + 0);
	/**
	 * With xStep at 1, y steps by 16 and z by 256, matching the 4-bit fields above.
	 */
	private static final int yStep = (int)Math.pow(16, 0 + 1);
	private static final int zStep = (int)Math.pow(16, 0 + 2);

	private final BitSet visited;
	/**
	 * Holds the 1352 shell cells, 4096 minus the 14³ interior, each with some coordinate at 0 or
	 * 15.
	 */
	private final static int[] edgeIndices = new int[1352];
	
	/**
	 * Cells not yet marked solid; starts at all 4096.
	 */
	private int openCount;
	
	private final static String classId = "CL_00002450";

	static {
		int i = 0;
		boolean flag = true;
		boolean flag1 = false;

		for (int x = 0; x < 16; ++x) {
			for (int y = 0; y < 16; ++y) {
				for (int z = 0; z < 16; ++z) {
					if (x == 0 || x == 15 || y == 0 || y == 15
							|| z == 0 || z == 15) {
						edgeIndices[i++] = encodeIndex(x, y, z);
					}
				}
			}
		}
	}

	public VisibilitySet() {
		this.visited = new BitSet(4096);
		this.openCount = 4096;
	}

	public void markSolid(BlockPos blockPos) {
		if(! ChunkState.empty) {
			this.visited.set(posIndex(blockPos), true);
			--this.openCount;
		}
	}

	private static int posIndex(BlockPos blockPos) {
		// Masking with 15 keeps only the position within its section, e.g. x = 35 becomes 3.
		return encodeIndex(blockPos.x() & 15, blockPos.z() & 15, blockPos.y() & 15);
	}

	private static int encodeIndex(int x, int z, int y) {
		return x << 0 | z << 8 | y << 4;
	}

	public VisibilityData computeVisibility() {
		VisibilityData data = new VisibilityData();
		
		if(ChunkState.empty) {
			data.setFullyVisible(true);
		} else {
			int filledCount = 4096 - this.openCount;

			// With fewer than 256 solid cells the section is reported fully visible without
			// flooding; with no open cells it is reported fully blocked.
			if (filledCount < 256) {
				data.setFullyVisible(true);
			} else if (this.openCount == 0) {
				data.setFullyVisible(false);
			} else {
				int edgeIndex;
				// Each flood marks its whole region visited, so one region yields one face set.
				for (int index = 0; index < edgeIndices.length; ++index) {
					edgeIndex = edgeIndices[index];
					if (!this.visited.get(edgeIndex)) {
						data.addFaces(floodFill(edgeIndex));
					}
				}
			}
		}

		return data;
	}

	public Set floodFillFrom(BlockPos blockPos) {
		return floodFill(posIndex(blockPos));
	}

	private Set floodFill(int blockPos) {
		EnumSet result = EnumSet.noneOf(Direction.class);
		ArrayDeque toVisit = new ArrayDeque(384);
		toVisit.add(__h.IntegerCache.toIndex(blockPos));
		// Cells are marked when queued, not when polled, so each enters the queue at most once.
		this.visited.set(blockPos, true);

		while (!toVisit.isEmpty()) {
			int index = (Integer) toVisit.poll();	
			addBoundaryFaces(index, result);
			Direction[] arr$ = Direction.ALL;
			int len = arr$.length;

			for (int i$ = 0; i$ < len; ++i$) {
				Direction direction = arr$[i$];				
				int nextBlockPos = neighborIndex(index, direction);
				
				if (nextBlockPos >= 0 && !this.visited.get(nextBlockPos)) {
					this.visited.set(nextBlockPos, true);
					toVisit.add(__h.IntegerCache.toIndex(nextBlockPos));
				}
			}
		}

		return result;
	}

	private void addBoundaryFaces(int index, Set boundaryFaces) {
		// A corner cell such as index 0 adds WEST, NORTH and DOWN.
		int x = index >> 0 & 15;
		
		if (x == 0) {
			boundaryFaces.add(Direction.WEST);
		} else if (x == 15) {
			boundaryFaces.add(Direction.EAST);
		}

		int z = index >> 8 & 15;
		
		if (z == 0) {
			boundaryFaces.add(Direction.NORTH);
		} else if (z == 15) {
			boundaryFaces.add(Direction.SOUTH);
		}

		int y = index >> 4 & 15;
		
		if (y == 0) {
			boundaryFaces.add(Direction.DOWN);
		} else if (y == 15) {
			boundaryFaces.add(Direction.UP);
		}
	}

	private int neighborIndex(int index, Direction dir) {
		switch (dir) {
		case NORTH:
			// Each case refuses to step past face 0 or 15 of its axis; e.g. index 1315 (x 3, y 2,
			// z 5) goes NORTH to 1059.
			if ((index >> 8 & 15) == 0)
				return -1;
	
			return index - zStep;
		case SOUTH:
			if ((index >> 8 & 15) == 15)
				return -1;
			return index + zStep;
	
		case UP:
			if ((index >> 4 & 15) == 15)
				return -1;
	
			return index + yStep;
		case DOWN:
			if ((index >> 4 & 15) == 0)
				return -1;
			return index - yStep;
		case WEST:
			if ((index >> 0 & 15) == 0)
				return -1;
			return index - xStep;
		case EAST:
			if ((index >> 0 & 15) == 15)
				return -1;
			return index + xStep;
	
		default:
			return -1;
		}
	}

}
