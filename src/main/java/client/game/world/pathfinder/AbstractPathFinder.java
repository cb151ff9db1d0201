/*
 * Holds the shared grid state for pathfinding: the block source, a cache of nodes keyed by
 * position hash, and the entity's box size in whole blocks. Subclasses turn positions into nodes
 * and find neighbors, and setup must run first because it clears the cache and fixes the sizes.
 */
package client.game.world.pathfinder;

import game.core.entity.Entity;
import client.game.path.PathNode;
import client.game.util.IntHashMap;
import game.core.util.MathHelper;
import game.core.world.BlockAccess;

public abstract class AbstractPathFinder {
	protected BlockAccess level;
	protected IntHashMap<PathNode> cache = new IntHashMap();
	protected int sizeX, sizeY, sizeZ;

	public void setup(BlockAccess level, Entity entity) {
		this.level = level;
		cache.clear();
		// Adds one and floors, so a width of 0.6 gives floor(1.6) = 1 and a width of 1.0 gives 2.
		sizeX = MathHelper.floorFloat(entity.width + 1.0F);
		sizeY = MathHelper.floorFloat(entity.height + 1.0F);
		sizeZ = MathHelper.floorFloat(entity.width + 1.0F);
	}

	public void reset() {
	}

	/**
	 * Repeated coordinates get the same instance until the next setup, so state set on a node,
	 * such as visited, is seen by later lookups.
	 */
	protected PathNode getNode(int x, int y, int z) {
		int key = PathNode.hash(x, y, z);
		PathNode node = (PathNode) cache.get(key);

		if (node == null) {
			node = new PathNode(x, y, z);
			cache.put(key, node);
		}

		return node;
	}

	public abstract PathNode getStartNode(Entity entity);
	public abstract PathNode getNode(Entity entity, double x, double y, double z);
	public abstract int findNeighbors(PathNode[] nodes, Entity entity, PathNode origin, PathNode target, float maxDistance);
}
