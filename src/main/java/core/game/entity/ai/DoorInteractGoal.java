/*
 * Base for goals that act on a wooden door in a ground-navigating mob's way. shouldExecute runs
 * only while the mob is blocked horizontally and follows an unfinished path that may enter doors.
 * It then looks for a wooden door near the upcoming path nodes and stores its position and block
 * in target and door for subclasses. start records the horizontal vector from the mob to the
 * door's centre. tick compares that vector with the current one and ends the goal once the mob has
 * crossed to the other side.
 */
package core.game.entity.ai;

import game.core.block.Block;
import game.core.block.DoorBlock;
import game.core.block.material.Material;
import game.core.entity.ai.Goal;
import game.core.entity.Mob;
import game.core.util.BlockPos;
import client.game.pathfinder.GroundPathNavigation;
import game.core.pathfinding.Path;
import client.game.path.PathNode;

/**
 * Base for door interaction.
 */
public abstract class DoorInteractGoal extends Goal {
    protected Mob mob;
    protected BlockPos target = BlockPos.ORIGIN;
    protected DoorBlock door;
    boolean passed;
    float dirX;
    float dirZ;

    public DoorInteractGoal(Mob mob) {
        this.mob = mob;
        // shouldExecute casts the navigation to GroundPathNavigation without checking, so other
        // navigation types are rejected here.
        if (!(mob.getNavigation() instanceof GroundPathNavigation)) {
            throw new IllegalArgumentException("Unsupported mob type for DoorInteractGoal");
        }
    }

    @Override
    public boolean shouldExecute() {
        if (!this.mob.isCollidedHorizontally) {
            return false;
        }
        
        GroundPathNavigation groundNavigation = (GroundPathNavigation) this.mob.getNavigation();
        Path nav = groundNavigation.getPath();
        if (nav != null && !nav.isFinished() && groundNavigation.canEnterDoors()) {
            // Scans path points from the first up to two past the current index, capped by the
            // length; index 3 with length 4 scans points 0 to 3.
            for (int i = 0; i < Math.min(nav.getCurrentIndex() + 2, nav.getLength()); ++i) {
                PathNode path = nav.getPoint(i);
                this.target = new BlockPos(path.x, path.y + 1, path.z);
                
                // Using the mob's own Y makes this a horizontal distance check; 2.25 is 1.5 blocks
                // squared.
                if (this.mob.distanceSq(this.target.getX(), this.mob.posY, this.target.getZ()) <= 2.25) {
                    this.door = this.getDoor(this.target);
                    if (this.door != null) {
                        return true;
                    }
                }
            }
            
            // Fallback: the block one above the mob's position. target keeps this value even when
            // no door is found.
            this.target = new BlockPos(this.mob).up();
            this.door = this.getDoor(this.target);
            if (this.door != null) {
                return true;
            }
            return false;
        }
        
        return false;
    }

    @Override
    public boolean shouldContinue() {
        return !this.passed;
    }

    @Override
    public void start() {
        this.passed = false;
        // Aims at the block centre (+0.5), so the dot product in tick turns negative once the mob
        // crosses the door's middle.
        this.dirX = (float)((double)((float)this.target.getX() + 0.5F) - this.mob.posX);
        this.dirZ = (float)((double)((float)this.target.getZ() + 0.5F) - this.mob.posZ);
    }

    @Override
    public void tick() {
        float dx = (float)((double)((float)this.target.getX() + 0.5F) - this.mob.posX);
        float dz = (float)((double)((float)this.target.getZ() + 0.5F) - this.mob.posZ);
        float dot = this.dirX * dx + this.dirZ * dz;
        
        // The mob has gone past the door once its direction to it flips
        if (dot < 0.0F) {
            this.passed = true;
        }
    }

    private DoorBlock getDoor(BlockPos pos) {
        Block state = this.mob.world.getBlockState(pos).getBlock();
        // Only doors made of wood qualify; any other block or material yields null.
        return state instanceof DoorBlock && state.getMaterial() == Material.WOOD ? (DoorBlock)state : null;
    }
}
