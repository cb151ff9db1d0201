/*
 * Grid pathfinder where a cell is passable only if every block in the entity-sized box starting
 * there is air. Entity and target positions are floored to cells. findNeighbors then steps once
 * along each Direction and writes the free, unvisited nodes closer to the target than maxDistance
 * into the caller's array.
 */
package client.game.world.pathfinder;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.entity.Entity;
import client.game.path.PathNode;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.MathHelper;
import game.core.world.BlockAccess;

public class PathFinder extends AbstractPathFinder {
	@Override
	public void setup(BlockAccess level, Entity entity) {
		super.setup(level, entity);
	}

	@Override
	public void reset() {
		super.reset();
	}

	@Override
	public PathNode getStartNode(Entity entity) {
		// Adding 0.5 before flooring rounds the height, so minY 63.6 gives floor(64.1) = 64.
		return getNode(MathHelper.floor(entity.getBoundingBox().minX), MathHelper.floor(entity.getBoundingBox().minY + 0.5), MathHelper.floor(entity.getBoundingBox().minZ));
	}

	@Override
	public PathNode getNode(Entity entity, double x, double y, double z) {
		// Subtracting half the width turns a center position into the box's minimum corner, as in
		// getStartNode; x 10.5 with width 0.6 gives floor(10.2) = 10.
		return getNode(MathHelper.floor(x - entity.width / 2.0F), MathHelper.floor(y + 0.5), MathHelper.floor(z - entity.width / 2.0F));
	}

	@Override
	public int findNeighbors(PathNode[] nodes, Entity entity, PathNode origin, PathNode target, float maxDistance) {
		int count = 0;

		// The array needs one slot per Direction value, because every step can add a node.
		for (Direction direction : Direction.values()) {
			PathNode node = getFreeNode(entity, origin.x + direction.getStepX(), origin.y + direction.getStepY(), origin.z + direction.getStepZ());

			if (node != null && !node.visited)
				if (node.distanceTo(target) < maxDistance)
					nodes[count++] = node;
		}

		return count;
	}

	private PathNode getFreeNode(Entity entity, int x, int y, int z) {
		int blocker = findBlocker(entity, x, y, z);
		return blocker == -1 ? getNode(x, y, z) : null;
	}

	// Returns 0 if any block in the entity-sized box at (x, y, z) is not air, -1 if the box is clear.
	private int findBlocker(Entity entity, int x, int y, int z) {
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

		// The box spans sizeX, sizeY and sizeZ cells from (x, y, z) as its minimum corner.
		for (int ix = x; ix < x + sizeX; ix++)
			for (int iy = y; iy < y + sizeY; iy++)
				for (int iz = z; iz < z + sizeZ; iz++) {
					Block state = level.getBlockState(pos.set(ix, iy, iz)).getBlock();
					if (state.getMaterial() != Material.AIR) {
						return 0;
					}
				}

		return -1;
	}
}
