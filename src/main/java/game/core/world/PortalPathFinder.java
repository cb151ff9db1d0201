/*
 * Moves an entity arriving through a portal to a matching exit portal, and builds one when none is
 * near. onTick is the entry point. In dimension 1 it only carves an obsidian platform under the
 * entity. Otherwise it tries findPathStep, and if no portal block is found it calls buildPlatform
 * and then findPathStep again so the new frame is found. findPathStep stores the positions it
 * finds in a map keyed on the entity's packed column, with a parallel key list that
 * pruneStaleCache walks to evict old entries. The entity's spot in the entry portal, its
 * horizontal motion and its yaw are mapped onto the exit portal's size and facing.
 */
package game.core.world;

import com.google.common.collect.Lists;
import client.game.block.BlockPortal;
import game.core.block.state.BlockState;
import game.core.block.state.pattern.BlockPattern;
import game.core.entity.Entity;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.LongHashMap;
import game.core.util.MathHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PortalPathFinder
{
    private final World            world;
    /**
     * Seeded from the world seed, so the first direction buildPlatform tries repeats for the same
     * seed and the same sequence of calls.
     */
    private final Random           random;
    /**
     * Maps a packed column key to a PortalPosition. Entries are added only in findPathStep and
     * removed only in pruneStaleCache.
     */
    private final LongHashMap      cache = new LongHashMap();
    /**
     * Holds each key put into cache, once per key, because findPathStep adds a key only when it is
     * absent. pruneStaleCache iterates this list, so it must stay in step with cache.
     */
    private final List<Long>       cachedKeys = Lists.newArrayList();
    
    public PortalPathFinder(World worldIn) {
        this.world = worldIn;
        this.random = new Random(worldIn.getSeed());
    }
    
    /**
     * The float argument is passed on to findPathStep, where it becomes the base of the entity's
     * new yaw.
     */
    public void onTick(Entity entity, final float partialTick) {
        // Dimension 1 gets a fixed obsidian platform with cleared space above it instead of a portal search
        if (this.world.provider.getDimensionId() == 1) {
            final int x = MathHelper.floor(entity.posX);
            // The floor goes one below this y (k = -1) and three air layers start at y. With posY
            // 64.2 the obsidian is at 62, air fills 63 to 65, and the entity is placed at 63.
            final int y = MathHelper.floor(entity.posY) - 1;
            final int z = MathHelper.floor(entity.posZ);
            // With xStep 1 and zStep 0 the square is axis-aligned: j moves along +X and i along
            // -Z, each from -2 to 2, giving a 5 by 5 area centred on the entity's block.
            final int xStep = 1;
            final int zStep = 0;
            for (int i = -2; i <= 2; ++i) {
                for (int j = -2; j <= 2; ++j) {
                    for (int k = -1; k < 3; ++k) {
                        final int blockX = x + j * xStep + i * zStep;
                        final int blockY = y + k;
                        final int blockZ = z + j * zStep - i * xStep;
                        final boolean isFloor = k < 0;
                        this.world.setBlockState(new BlockPos(blockX, blockY, blockZ), isFloor ? Blocks.OBSIDIAN.getDefaultState() : Blocks.AIR.getDefaultState());
                    }
                }
            }
            // Pitch is reset to 0 and all motion is zeroed, so the entity starts at rest on the
            // new floor.
            entity.setLocationAndAngles(x, y, z, entity.rotationYaw, 0.0f);
            entity.motionZ = 0.0;
            entity.motionY = 0.0;
            entity.motionX = 0.0;
        }
        else if (!this.findPathStep(entity, partialTick)) {
            // buildPlatform returns true on every path and its result is ignored. The retry relies
            // on the frame it just placed lying within the 128-block scan.
            this.buildPlatform(entity);
            this.findPathStep(entity, partialTick);
        }
    }
    
    /**
     * Returns true and moves the entity when a portal block is cached for its column or found
     * within 128 blocks on X and Z. Otherwise it returns false and leaves the entity unchanged.
     */
    public boolean findPathStep(final Entity entity, final float partialTick) {
        final int searchRadius = 128;
        double closestDistance = -1.0;
        final int entityX = MathHelper.floor(entity.posX);
        final int entityZ = MathHelper.floor(entity.posZ);
        boolean isNew = true;
        BlockPos targetposition = BlockPos.ORIGIN;
        // The key packs the floored block X and Z, so entries are per column of blocks. A hit
        // skips the full scan.
        final long cacheKey = client.game.world.ChunkPos.pack(entityX, entityZ);
        if (this.cache.containsKey(cacheKey)) {
            final PortalPosition cachedPosition = (PortalPosition)this.cache.get(cacheKey);
            // Zero marks a hit as found for the check below. The use time is refreshed so that
            // pruneStaleCache keeps the entry.
            closestDistance = 0.0;
            targetposition = cachedPosition;
            cachedPosition.lastUpdateTime = this.world.getTotalWorldTime();
            isNew = false;
        }
        else {
            final BlockPos entityPos = new BlockPos(entity);
            for (int dx = -128; dx <= 128; ++dx) {
                for (int dz = -128; dz <= 128; ++dz) {
                    // Each of the 257 by 257 columns is read from the top buildable layer down to
                    // y 0, which reads every block in that volume.
                    for (BlockPos scanPos = entityPos.add(dx, this.world.getActualHeight() - 1 - entityPos.getY(), dz); scanPos.getY() >= 0; scanPos = scanPos.down()) {
                        if (this.world.getBlockState(scanPos).getBlock() == Blocks.PORTAL) {
                            // Move down to the lowest portal block of this column
                            while (this.world.getBlockState(scanPos.down()).getBlock() == Blocks.PORTAL) {
                                scanPos = scanPos.down();
                            }
                            // Squared distance ranks the candidates. Because the test is strict
                            // less-than, the first candidate reached in scan order wins a tie.
                            final double distance = scanPos.distanceSq(entityPos);
                            if (closestDistance < 0.0 || distance < closestDistance) {
                                closestDistance = distance;
                                targetposition = scanPos;
                            }
                        }
                    }
                }
            }
        }
        if (closestDistance >= 0.0) {
            // Only scanned results are stored, so a key keeps its first found portal until it is
            // pruned.
            if (isNew) {
                this.cache.put(cacheKey, new PortalPosition(targetposition, this.world.getTotalWorldTime()));
                this.cachedKeys.add(cacheKey);
            }
            double targetX = targetposition.getX() + 0.5;
            double targetY = targetposition.getY() + 0.5;
            double targetZ = targetposition.getZ() + 0.5;
            // The pattern helper describes the whole portal around the found block. Its width,
            // height, facing and front top left corner decide where the entity is placed.
            final BlockPattern.PatternHelper portalinfo = Blocks.PORTAL.createPatternHelper(this.world, targetposition);
            final boolean negativeDirection = portalinfo.getForwards().rotateY().getAxisDirection() == Direction.AxisDirection.NEGATIVE;
            // offset is the exit portal's coordinate on the horizontal axis across its facing,
            // taken from the front top left corner. One is added when that axis runs in the
            // negative direction.
            double offset = (portalinfo.getForwards().getAxis() == Direction.Axis.X) ? portalinfo.getFrontTopLeft().getZ() : portalinfo.getFrontTopLeft().getX();
            // lastPortalVec gives the entity's relative spot in the entry portal. For a top left y
            // of 66, height 3 and lastPortalVec.y of 1, targetY is 66 + 1 - 3 = 64.
            targetY = (double)(portalinfo.getFrontTopLeft().getY() + 1 - entity.getLastPortalVec().y * portalinfo.getHeight());
            if (negativeDirection) {
                ++offset;
            }
            if (portalinfo.getForwards().getAxis() == Direction.Axis.X) {
                // Only the coordinate across the facing is replaced. The other horizontal
                // coordinate stays at the found block's centre. For example, offset 100, width 2,
                // lastPortalVec.x 0.25 and a positive direction give 100 + 0.75 * 2 = 101.5.
                targetZ = offset + (1.0 - entity.getLastPortalVec().x) * portalinfo.getWidth() * portalinfo.getForwards().rotateY().getAxisDirection().getOffset();
            }
            else {
                targetX = offset + (1.0 - entity.getLastPortalVec().x) * portalinfo.getWidth() * portalinfo.getForwards().rotateY().getAxisDirection().getOffset();
            }
            // Rotate the entity's horizontal motion to match the exit portal's facing
            float xFromX = 0.0f;
            // These four values form a 2D rotation. Matching directions keep the motion, opposite
            // directions negate both axes, and the two quarter turns swap X and Z with one sign
            // flipped.
            float zFromZ = 0.0f;
            float zFromX = 0.0f;
            float xFromZ = 0.0f;
            if (portalinfo.getForwards().getOpposite() == entity.getTeleportDirection()) {
                xFromX = 1.0f;
                zFromZ = 1.0f;
            }
            else if (portalinfo.getForwards().getOpposite() == entity.getTeleportDirection().getOpposite()) {
                xFromX = -1.0f;
                zFromZ = -1.0f;
            }
            else if (portalinfo.getForwards().getOpposite() == entity.getTeleportDirection().rotateY()) {
                // For this quarter turn, an old motion of X 1 and Z 0 becomes X 0 and Z 1 under
                // the formulas below.
                zFromX = 1.0f;
                xFromZ = -1.0f;
            }
            else {
                zFromX = -1.0f;
                xFromZ = 1.0f;
            }
            // Both old values are read before either is written, because each new component uses
            // both.
            final double oldMotionX = entity.motionX;
            final double oldMotionZ = entity.motionZ;
            entity.motionX = oldMotionX * xFromX + oldMotionZ * xFromZ;
            entity.motionZ = oldMotionX * zFromX + oldMotionZ * zFromZ;
            // Yaw is the second argument, minus the reversed entry direction's horizontal index
            // times 90, plus the exit facing's index times 90. With argument 0 and indices 2 and
            // 1, the result is -90.
            entity.rotationYaw = partialTick - entity.getTeleportDirection().getOpposite().getHorizontalIndex() * 90 + portalinfo.getForwards().getHorizontalIndex() * 90;
            entity.setLocationAndAngles(targetX, targetY, targetZ, entity.rotationYaw, entity.rotationPitch);
            return true;
        }
        return false;
    }
    
    /**
     * Chooses a spot within 16 blocks on X and Z and builds an obsidian frame filled with portal
     * blocks there.
     */
    public boolean buildPlatform(final Entity entity) {
        final int loops = 16;
        double closestDistance = -1.0;
        final int entityX = MathHelper.floor(entity.posX);
        final int entityY = MathHelper.floor(entity.posY);
        final int entityZ = MathHelper.floor(entity.posZ);
        int bestX = entityX;
        int bestY = entityY;
        int bestZ = entityZ;
        int bestDirection = 0;
        // The random start changes which facing is tried first. Direction d maps to the step (d %
        // 2, 1 - d % 2), negated when d % 4 is 2 or 3, so 0 to 3 give (0,1), (1,0), (0,-1) and
        // (-1,0).
        final int loop1index = this.random.nextInt(4);
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        for (int x = entityX - 16; x <= entityX + 16; ++x) {
            final double dx = x + 0.5 - entity.posX;
            for (int z = entityZ - 16; z <= entityZ + 16; ++z) {
                final double dz = z + 0.5 - entity.posZ;
            scanColumn:
                for (int y = this.world.getActualHeight() - 1; y >= 0; --y) {
                    if (this.world.isAirBlock(mutablePos.setPos(x, y, z))) {
                        while (y > 0 && this.world.isAirBlock(mutablePos.setPos(x, y - 1, z))) {
                            --y;
                        }
                        for (int direction = loop1index; direction < loop1index + 4; ++direction) {
                            int stepX = direction % 2;
                            int stepZ = 1 - stepX;
                            if (direction % 4 >= 2) {
                                stepX = -stepX;
                                stepZ = -stepZ;
                            }
                            // Needs solid ground below and free space for the whole portal area
                            for (int depth = 0; depth < 3; ++depth) {
                                for (int width = 0; width < 4; ++width) {
                                    for (int height = -1; height < 4; ++height) {
                                        final int checkX = x + (width - 1) * stepX + depth * stepZ;
                                        final int checkY = y + height;
                                        final int checkZ = z + (width - 1) * stepZ - depth * stepX;
                                        mutablePos.setPos(checkX, checkY, checkZ);
                                        // Layer -1 must be a solid material and layers 0 to 3 must
                                        // be air across a 4 wide by 3 deep footprint. One failure
                                        // skips the remaining directions at this y and resumes the
                                        // column one block lower.
                                        if ((height < 0 && !this.world.getBlockState(mutablePos).getBlock().getMaterial().isSolid()) || (height >= 0 && !this.world.isAirBlock(mutablePos))) {
                                            continue scanColumn;
                                        }
                                    }
                                }
                            }
                            final double dy = y + 0.5 - entity.posY;
                            final double distance = dx * dx + dy * dy + dz * dz;
                            // Every direction at one spot has the same distance, so the strict
                            // test keeps the first passing direction, counted from the random
                            // start.
                            if (closestDistance < 0.0 || distance < closestDistance) {
                                closestDistance = distance;
                                bestX = x;
                                bestY = y;
                                bestZ = z;
                                bestDirection = direction % 4;
                            }
                        }
                    }
                }
            }
        }
        // Runs only when the first scan found nothing. It tests just the single 4-wide slice and
        // only two directions, and it never negates them, because direction % 2 gives the step
        // without a sign.
        if (closestDistance < 0.0) {
            for (int x = entityX - 16; x <= entityX + 16; ++x) {
                final double dx = x + 0.5 - entity.posX;
                for (int z = entityZ - 16; z <= entityZ + 16; ++z) {
                    final double dz = z + 0.5 - entity.posZ;
                scanColumnNarrow:
                    for (int y = this.world.getActualHeight() - 1; y >= 0; --y) {
                        if (this.world.isAirBlock(mutablePos.setPos(x, y, z))) {
                            while (y > 0 && this.world.isAirBlock(mutablePos.setPos(x, y - 1, z))) {
                                --y;
                            }
                            for (int direction = loop1index; direction < loop1index + 2; ++direction) {
                                final int stepX = direction % 2;
                                final int stepZ = 1 - stepX;
                                for (int width = 0; width < 4; ++width) {
                                    for (int height = -1; height < 4; ++height) {
                                        final int checkX = x + (width - 1) * stepX;
                                        final int checkY = y + height;
                                        final int checkZ = z + (width - 1) * stepZ;
                                        mutablePos.setPos(checkX, checkY, checkZ);
                                        if ((height < 0 && !this.world.getBlockState(mutablePos).getBlock().getMaterial().isSolid()) || (height >= 0 && !this.world.isAirBlock(mutablePos))) {
                                            continue scanColumnNarrow;
                                        }
                                    }
                                }
                                final double dy = y + 0.5 - entity.posY;
                                final double distance = dx * dx + dy * dy + dz * dz;
                                if (closestDistance < 0.0 || distance < closestDistance) {
                                    closestDistance = distance;
                                    bestX = x;
                                    bestY = y;
                                    bestZ = z;
                                    bestDirection = direction % 2;
                                }
                            }
                        }
                    }
                }
            }
        }
        final int portalX = bestX;
        int portalY = bestY;
        final int portalZ = bestZ;
        // bestDirection is 0 to 3 from the first scan or 0 to 1 from the fallback. If neither scan
        // succeeds it stays 0, which gives step (0,1) at the entity's own block.
        int portalStepX = bestDirection % 2;
        int portalStepZ = 1 - portalStepX;
        if (bestDirection % 4 >= 2) {
            portalStepX = -portalStepX;
            portalStepZ = -portalStepZ;
        }
        // No suitable spot found: build an obsidian base with cleared space at a clamped height
        if (closestDistance < 0.0) {
            // The clamp keeps the base between y 70 and ten below the actual height. An entity at
            // y 20 gets portalY 70, with its floor at 69.
            bestY = MathHelper.clamp(bestY, 70, this.world.getActualHeight() - 10);
            portalY = bestY;
            for (int across = -1; across <= 1; ++across) {
                for (int along = 1; along < 3; ++along) {
                    for (int up = -1; up < 3; ++up) {
                        // along - 1 of 0 or 1 and across of -1 to 1 give a 2 by 3 footprint, with
                        // obsidian at portalY - 1 and three air layers above it.
                        final int blockX = portalX + (along - 1) * portalStepX + across * portalStepZ;
                        final int blockY = portalY + up;
                        final int blockZ = portalZ + (along - 1) * portalStepZ - across * portalStepX;
                        final boolean isFloor = up < 0;
                        this.world.setBlockState(new BlockPos(blockX, blockY, blockZ), isFloor ? Blocks.OBSIDIAN.getDefaultState() : Blocks.AIR.getDefaultState());
                    }
                }
            }
        }
        // The portal axis follows the step: a nonzero X step gives Axis.X, otherwise Axis.Z.
        final BlockState iblockstate = Blocks.PORTAL.getDefaultState().withProperty(BlockPortal.AXIS, (portalStepX != 0) ? Direction.Axis.X : Direction.Axis.Z);
        // Each pass writes the whole 4 wide by 5 tall frame with flag 2 and then notifies the
        // neighbours of every written block. The full sequence repeats four times.
        for (int pass = 0; pass < 4; ++pass) {
            for (int width = 0; width < 4; ++width) {
                for (int height = -1; height < 4; ++height) {
                    final int blockX = portalX + (width - 1) * portalStepX;
                    final int blockY = portalY + height;
                    final int blockZ = portalZ + (width - 1) * portalStepZ;
                    // Columns 0 and 3 and rows -1 and 3 are obsidian. That leaves portal blocks in
                    // a 2 wide by 3 tall interior: at portalX and one step along, in rows portalY
                    // to portalY + 2.
                    final boolean isFrame = width == 0 || width == 3 || height == -1 || height == 3;
                    this.world.setBlockStateWithFlags(new BlockPos(blockX, blockY, blockZ), isFrame ? Blocks.OBSIDIAN.getDefaultState() : iblockstate, 2);
                }
            }
            for (int width = 0; width < 4; ++width) {
                for (int height = -1; height < 4; ++height) {
                    final int blockX = portalX + (width - 1) * portalStepX;
                    final int blockY = portalY + height;
                    final int blockZ = portalZ + (width - 1) * portalStepZ;
                    final BlockPos blockpos2 = new BlockPos(blockX, blockY, blockZ);
                    this.world.notifyNeighborsOfStateChange(blockpos2, this.world.getBlockState(blockpos2).getBlock());
                }
            }
        }
        return true;
    }
    
    /**
     * Acts only when time is a multiple of 100. At time 1000 the cutoff is 700, so an entry last
     * used at 700 stays and one last used at 650 is removed from both the list and the map.
     */
    public void pruneStaleCache(final long time) {
        // Every 100 ticks, drop cached portal positions not used within the last 300 ticks
        if (time % 100L == 0L) {
            final Iterator<Long> iterator = this.cachedKeys.iterator();
            final long keepafter = time - 300L;
            while (iterator.hasNext()) {
                final long key = iterator.next();
                final PortalPosition cachedPosition = (PortalPosition)this.cache.get(key);
                // A key whose map entry is missing is also dropped from the list, which keeps the
                // list and the map in step.
                if (cachedPosition != null && cachedPosition.lastUpdateTime >= keepafter) {
                    continue;
                }
                iterator.remove();
                this.cache.remove(key);
            }
        }
    }
    
    /**
     * A block position that also carries the world time of its last lookup. That time is its only
     * mutable part and it drives pruning.
     */
    public class PortalPosition extends BlockPos
    {
        public long lastUpdateTime;
        
        public PortalPosition(final BlockPos pos, final long time) {
            // Copies the three coordinates out of pos, so the cached entry holds its own values.
            super(pos.getX(), pos.getY(), pos.getZ());
            this.lastUpdateTime = time;
        }
    }
}
