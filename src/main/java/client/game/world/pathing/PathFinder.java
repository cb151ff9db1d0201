/*
 * Finds walkable grid cells for an entity's path search. getStartNode picks the entity's start
 * cell. findNeighbors asks checkCell about each of the four horizontal neighbours. checkCell
 * classifies a cell through stepCode and the static probe, tries a one-block step up, then drops
 * the node down to the floor. The flags feed probe on every call. firstStep is captured in setup
 * and restored in reset, because getStartNode may clear it for a run. setup must therefore run
 * before reset.
 */
package client.game.world.pathing;

import game.core.block.Block;
import game.core.block.DoorBlock;
import __i.__s.__n.CobblestoneWallPart;
import game.core.block.PaneBlock;
import game.core.util.BlockPos;

public class PathFinder extends client.game.world.pathfinder.AbstractPathFinder
{
    /**
     * Passed to probe as allowBlocked; while false, any wooden door in the probed box makes the
     * cell blocked (0).
     */
    private boolean allowBreaking;
    /**
     * Passed to probe as allowLadder; while true, a wooden door that is not passable does not
     * count as an obstacle.
     */
    private boolean avoidHazards;
    /**
     * Passed to probe as stopOnHazard, so water in a box gives -1 and checkCell rejects a drop
     * onto water.
     */
    private boolean firstStep;
    /**
     * Read only by getStartNode, to lift the start cell out of water.
     */
    private boolean useLiveEndpoint;
    /**
     * Value of firstStep at setup, so a clear made by getStartNode lasts only until the next
     * reset.
     */
    private boolean savedFirstStep;

    @Override
    public void setup(final game.core.world.BlockAccess ctx, final game.core.entity.Entity start) {
        super.setup(ctx, start);
        this.savedFirstStep = this.firstStep;
    }
    
    @Override
    public void reset() {
        super.reset();
        this.firstStep = this.savedFirstStep;
    }
    
    @Override
    public client.game.path.PathNode getStartNode(final game.core.entity.Entity target) {
        int startY;
        // For an entity in water, the start is the first non-water cell straight above the floor
        // of minY. For example, with minY 62.3, water at 62 and 63 and air at 64, startY becomes
        // 64.
        if (this.useLiveEndpoint && target.isInWater()) {
            startY = (int)target.getBoundingBox().minY;
            final BlockPos.Mutable cursor = new BlockPos.Mutable(game.core.util.MathUtil.floor(target.posX), startY, game.core.util.MathUtil.floor(target.posZ));
            // climb out of the water column the entity is in
            for (Block node = this.level.getBlockState(cursor).getBlock(); node == client.game.init.Blocks.FLOWING_WATER || node == client.game.init.Blocks.WATER; node = this.level.getBlockState(cursor).getBlock()) {
                ++startY;
                cursor.set(game.core.util.MathUtil.floor(target.posX), startY, game.core.util.MathUtil.floor(target.posZ));
            }
            // Water is no longer treated as a hazard for the rest of this run, until reset
            // restores the saved value.
            this.firstStep = false;
        }
        else {
            // Adding 0.5 before flooring rounds to the nearest cell: minY 63.5 gives 64, and 63.2
            // gives 63.
            startY = game.core.util.MathUtil.floor(target.getBoundingBox().minY + 0.5);
        }
        // The x and z come from the box's minimum corner, not its centre.
        return this.getNode(game.core.util.MathUtil.floor(target.getBoundingBox().minX), startY, game.core.util.MathUtil.floor(target.getBoundingBox().minZ));
    }

    @Override
    public client.game.path.PathNode getNode(final game.core.entity.Entity ctx, final double x, final double y, final double z) {
        // Shifting by half the width turns a centre position into the box's minimum corner. For
        // example, width 0.6 and x 10.5 give floor(10.2) = 10.
        return this.getNode(game.core.util.MathUtil.floor(x - ctx.width / 2.0f), game.core.util.MathUtil.floor(y), game.core.util.MathUtil.floor(z - ctx.width / 2.0f));
    }

    @Override
    public int findNeighbors(final client.game.path.PathNode[] neighbors, final game.core.entity.Entity from, final client.game.path.PathNode current, final client.game.path.PathNode goal, final float limit) {
        int count = 0;
        // This is the height a neighbour may step up: 1 only when the box above the current node
        // is plainly free (code 1), so water or trapdoors overhead (code 2) allow no step.
        int diagonal = 0;
        if (this.stepCode(from, current.x, current.y + 1, current.z) == 1) {
            diagonal = 1;
        }
        final client.game.path.PathNode north = this.checkCell(from, current.x, current.y, current.z + 1, diagonal);
        final client.game.path.PathNode west = this.checkCell(from, current.x - 1, current.y, current.z, diagonal);
        final client.game.path.PathNode east = this.checkCell(from, current.x + 1, current.y, current.z, diagonal);
        final client.game.path.PathNode south = this.checkCell(from, current.x, current.y, current.z - 1, diagonal);
        // A neighbour is kept only if it exists, is unvisited and lies closer than limit to the
        // goal. The array must hold at least four entries, and the return value is 0 to 4.
        if (north != null && !north.visited && north.distanceTo(goal) < limit) {
            neighbors[count++] = north;
        }
        if (west != null && !west.visited && west.distanceTo(goal) < limit) {
            neighbors[count++] = west;
        }
        if (east != null && !east.visited && east.distanceTo(goal) < limit) {
            neighbors[count++] = east;
        }
        if (south != null && !south.visited && south.distanceTo(goal) < limit) {
            neighbors[count++] = south;
        }
        return count;
    }
    
    private client.game.path.PathNode checkCell(final game.core.entity.Entity from, final int x, int y, final int z, final int dy) {
        client.game.path.PathNode found = null;
        final int code = this.stepCode(from, x, y, z);
        // Cells through water or trapdoors are returned as they are, without the drop to the floor
        // below.
        if (code == 2) {
            return this.getNode(x, y, z);
        }
        if (code == 1) {
            found = this.getNode(x, y, z);
        }
        // A step up is tried only when the cell at its own height is not usable and is not a
        // fence/wall/rail (-3) or trapdoor (-4) case.
        if (found == null && dy > 0 && code != -3 && code != -4 && this.stepCode(from, x, y + dy, z) == 1) {
            found = this.getNode(x, y += dy, z);
        }
        if (found != null) {
            int climbs = 0;
            int last = 0;
            // drop down until the cell below is no longer free
            while (y > 0) {
                last = this.stepCode(from, x, y - 1, z);
                // While firstStep is set, water below the cell makes it unusable instead of ending
                // the fall.
                if (this.firstStep && last == -1) {
                    return null;
                }
                if (last != 1) {
                    break;
                }
                if (climbs++ >= from.getMaxFallHeight()) {
                    return null;
                }
                if (--y <= 0) {
                    return null;
                }
                found = this.getNode(x, y, z);
            }
            // Landing above lava that the entity is not already in rejects the cell.
            if (last == -2) {
                return null;
            }
        }
        return found;
    }
    
    private int stepCode(final game.core.entity.Entity from, final int x, final int y, final int z) {
        // The flags are passed by position: firstStep as stopOnHazard, avoidHazards as allowLadder
        // and allowBreaking as allowBlocked.
        return probe(this.level, from, x, y, z, this.sizeX, this.sizeY, this.sizeZ, this.firstStep, this.avoidHazards, this.allowBreaking);
    }
    
    /**
     * Checks the cells of a box of the given size.
     * Returns 1 when free, 2 when free but through water or trapdoors, 0 when blocked,
     * -1 for water when stopOnHazard is set, -2 for lava the entity is not in,
     * -3 for fences, walls and rails not joined to the entity's rail, -4 for trapdoors.
     */
    public static int probe(final game.core.world.BlockAccess world, final game.core.entity.Entity from, final int x, final int y, final int z, final int sizeX, final int sizeY, final int sizeZ, final boolean stopOnHazard, final boolean allowLadder, final boolean allowBlocked) {
        // Set by any trapdoor or by water while water is allowed, which turns a free result from 1
        // into 2.
        boolean passedOpen = false;
        final BlockPos origin = new BlockPos(from);
        final BlockPos.Mutable probeCell = new BlockPos.Mutable();
        // Cells are scanned x, then y, then z, and the first blocking cell returns at once, so
        // with mixed obstacles the code depends on scan order.
        for (int px = x; px < x + sizeX; ++px) {
            for (int py = y; py < y + sizeY; ++py) {
                for (int pz = z; pz < z + sizeZ; ++pz) {
                    probeCell.set(px, py, pz);
                    final Block node = world.getBlockState(probeCell).getBlock();
                    if (node.getMaterial() != game.core.block.material.Material.AIR) {
                        if (node != client.game.init.Blocks.TRAPDOOR && node != client.game.init.Blocks.IRON_TRAPDOOR) {
                            if (node != client.game.init.Blocks.FLOWING_WATER && node != client.game.init.Blocks.WATER) {
                                if (!allowBlocked && node instanceof DoorBlock && node.getMaterial() == game.core.block.material.Material.WOOD) {
                                    return 0;
                                }
                            }
                            else {
                                if (stopOnHazard) {
                                    return -1;
                                }
                                passedOpen = true;
                            }
                        }
                        else {
                            passedOpen = true;
                        }
                        // A rail is a -3 obstacle unless the entity stands on or in a rail, and
                        // rails skip the passability check below. Rail lookups use from.world, not
                        // world.
                        if (from.world.getBlockState(probeCell).getBlock() instanceof client.game.block.RailBlock) {
                            if (!(from.world.getBlockState(origin).getBlock() instanceof client.game.block.RailBlock) && !(from.world.getBlockState(origin.down()).getBlock() instanceof client.game.block.RailBlock)) {
                                return -3;
                            }
                        }
                        else if (!node.isPassable(world, probeCell) && (!allowLadder || !(node instanceof DoorBlock) || node.getMaterial() != game.core.block.material.Material.WOOD)) {
                            if (node instanceof PaneBlock || node instanceof game.core.block.AttachableBlock || node instanceof CobblestoneWallPart) {
                                return -3;
                            }
                            if (node == client.game.init.Blocks.TRAPDOOR || node == client.game.init.Blocks.IRON_TRAPDOOR) {
                                return -4;
                            }
                            final game.core.block.material.Material kind = node.getMaterial();
                            if (kind != game.core.block.material.Material.LAVA) {
                                return 0;
                            }
                            // Lava the entity is already in does not block, and the scan
                            // continues.
                            if (!from.isInLava()) {
                                return -2;
                            }
                        }
                    }
                }
            }
        }
        return passedOpen ? 2 : 1;
    }
    
    public void setAllowBreaking(final boolean value) {
        this.allowBreaking = value;
    }
    
    public void setAvoidHazards(final boolean value) {
        this.avoidHazards = value;
    }
    
    public void setFirstStep(final boolean value) {
        this.firstStep = value;
    }
    
    public void setUseLiveEndpoint(final boolean value) {
        this.useLiveEndpoint = value;
    }
    
    public boolean isAllowBreaking() {
        return this.allowBreaking;
    }
    
    public boolean isUseLiveEndpoint() {
        return this.useLiveEndpoint;
    }
    
    public boolean isFirstStep() {
        return this.firstStep;
    }
}
