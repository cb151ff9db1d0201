/*
 * Models a stair block that takes its material, hardness, step sound and most of its behaviour
 * from a wrapped block state, while working out its own shape from neighbouring stairs. Placement
 * fixes FACING and HALF. getActualState then derives SHAPE by comparing this stair with the
 * neighbour in front (outer corners) or behind (inner corners), and with the block beside it.
 * Collision is built from up to three boxes (a half slab, the raised step and an inner-corner
 * quarter) by setting the block bounds, adding a box, and finally resetting to a full cube. Ray
 * tracing splits the cube into eight half-size sub-boxes and skips the two that form the empty
 * part beside the step. FACING and HALF are packed into three metadata bits; SHAPE is never
 * stored.
 */
package client.game.block;

import game.core.block.Block;
import game.core.block.material.MapColor;
import game.core.block.property.DirectionProperty;
import game.core.block.property.EnumProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import client.game.creativetab.ItemGroup;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import client.game.util.MovingObjectPosition;
import game.core.util.RenderLayer;
import game.core.util.StringSerializable;
import game.core.util.Vec3;
import game.core.world.BlockAccess;
import client.game.world.Explosion;
import game.core.world.World;
import com.google.common.base.Predicate;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class StairBlock extends Block {
    /**
     * The predicate limits FACING to horizontal directions. Its horizontal index selects the
     * CORNER_MASKS row, and five minus its index fills the two low metadata bits.
     */
    public static final DirectionProperty FACING = DirectionProperty.create("facing", (Predicate) Direction.Plane.HORIZONTAL);
    public static final EnumProperty<Half> HALF = EnumProperty.create("half", Half.class);
    /**
     * SHAPE is not written to metadata; getActualState recomputes it from the neighbours each time
     * it is asked.
     */
    public static final EnumProperty<Shape> SHAPE = EnumProperty.create("shape", Shape.class);
    // Sub-box indices skipped by the ray trace, indexed by horizontal facing (+4 for the top half)
    private static final int[][] CORNER_MASKS = new int[][]{{4, 5}, {5, 7}, {6, 7}, {4, 6}, {0, 1}, {1, 3}, {2, 3}, {0, 2}};
    /**
     * The wrapped block that receives most of the forwarded calls below.
     */
    private final Block delegate;
    /**
     * The wrapped block's state. onBlockAdded, breakBlock, onBlockActivated and getMapColor pass
     * it to the delegate in place of the state they were given.
     */
    private final BlockState state;
    /**
     * Set by collisionRayTrace so that setBlockBoundsBasedOnState yields one sub-box instead of
     * the full cube.
     */
    private boolean isRenderingSubBox;
    /**
     * Ranges 0..7: bit 0 picks the x half, bit 1 the z half and bit 2 the y half.
     */
    private int subBoxIndex;

    /**
     * Copies hardness and step sound from the wrapped block and passes one third of its resistance
     * to setResistance. The default state faces north, sits on the bottom half and is straight.
     * The given state and its block must be non-null, since both are dereferenced at once.
     */
    protected StairBlock(BlockState blockState) {
        super(blockState.getBlock().material);
        setDefaultState(stateContainer.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(HALF, Half.BOTTOM).withProperty(SHAPE, Shape.STRAIGHT));
        delegate = blockState.getBlock();
        state = blockState;
        setHardness(delegate.hardness);
        setResistance(delegate.resistance / 3.0F);
        setStepSound(delegate.stepSound);
        setLightOpacity(255);
        setCreativeTab(ItemGroup.buildingBlocks);
    }

    /**
     * Example: subBoxIndex 6 gives x 6%2=0, y 6/4%2=1 and z 6/2%2=1, so the box runs from (0, 0.5,
     * 0.5) to (0.5, 1, 1).
     */
    @Override
    public void setBlockBoundsBasedOnState(BlockAccess access, BlockPos pos) {
        // While ray tracing, the bounds are one of the eight half-size sub-boxes
        if (this.isRenderingSubBox)
            setBlockBounds(0.5F * (this.subBoxIndex % 2), 0.5F * (this.subBoxIndex / 4 % 2), 0.5F * (this.subBoxIndex / 2 % 2), 0.5F + 0.5F * (this.subBoxIndex % 2), 0.5F + 0.5F * (this.subBoxIndex / 4 % 2), 0.5F + 0.5F * (this.subBoxIndex / 2 % 2));
        else
            setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Only part of the cube is solid, so the stair reports itself as neither opaque nor a full
     * cube.
     */
    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    /**
     * Sets the slab part: the upper half for a TOP stair, otherwise the lower half. HALF is read
     * from the world at pos, so the block there must carry that property.
     */
    public void setBaseCollisionBounds(BlockAccess access, BlockPos pos) {
        if (access.getBlockState(pos).getValue(HALF) == StairBlock.Half.TOP) {
            setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
        } else {
            setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
    }

    /**
     * True for any StairBlock, whatever block it wraps.
     */
    public static boolean isStairs(Block block) {
        return block instanceof StairBlock;
    }

    /**
     * The block at pos must be a stair whose HALF and FACING both equal those of other. Its
     * wrapped block is not compared.
     */
    public static boolean isSameStair(BlockAccess access, BlockPos pos, BlockState other) {
        BlockState thisState = access.getBlockState(pos);
        Block ownBlock = thisState.getBlock();
        return (isStairs(ownBlock) && thisState.getValue(HALF) == other.getValue(HALF) && thisState.getValue(FACING) == other.getValue(FACING));
    }

    /**
     * Looks at the neighbour in front (in the facing direction). That neighbour makes an outer
     * corner when it is a stair of the same half that faces sideways, and the block on this
     * stair's side opposite the neighbour's facing is not a stair matching this one. Returns 0 for
     * no corner, otherwise 1 or 2, with the values swapped for top halves. Example: a bottom stair
     * faces EAST, the stair east of it faces NORTH, and the block south is no matching stair; the
     * result is 2, which getActualState maps to OUTER_LEFT.
     */
    public int getOuterShape(BlockAccess access, BlockPos pos) {
        BlockState state = access.getBlockState(pos);
        Direction facing = (Direction) state.getValue(FACING);
        Half half = (Half)state.getValue(HALF);
        boolean isTop = (half == Half.TOP);
        if (facing == Direction.EAST) {
            BlockState neighbor = access.getBlockState(pos.east());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing2 = (Direction) neighbor.getValue(FACING);
                if (facing2 == Direction.NORTH && !isSameStair(access, pos.south(), state))
                    return isTop ? 1 : 2;
                if (facing2 == Direction.SOUTH && !isSameStair(access, pos.north(), state))
                    return isTop ? 2 : 1;
            }
        } else if (facing == Direction.WEST) {
            BlockState neighbor = access.getBlockState(pos.west());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing3 = (Direction) neighbor.getValue(FACING);
                if (facing3 == Direction.NORTH && !isSameStair(access, pos.south(), state))
                    return isTop ? 2 : 1;
                if (facing3 == Direction.SOUTH && !isSameStair(access, pos.north(), state))
                    return isTop ? 1 : 2;
            }
        } else if (facing == Direction.SOUTH) {
            BlockState neighbor = access.getBlockState(pos.south());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing4 = (Direction) neighbor.getValue(FACING);
                if (facing4 == Direction.WEST && !isSameStair(access, pos.east(), state))
                    return isTop ? 2 : 1;
                if (facing4 == Direction.EAST && !isSameStair(access, pos.west(), state))
                    return isTop ? 1 : 2;
            }
        } else if (facing == Direction.NORTH) {
            BlockState neighbor = access.getBlockState(pos.north());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing5 = (Direction) neighbor.getValue(FACING);
                if (facing5 == Direction.WEST && !isSameStair(access, pos.east(), state))
                    return isTop ? 1 : 2;
                if (facing5 == Direction.EAST && !isSameStair(access, pos.west(), state))
                    return isTop ? 2 : 1;
            }
        }
        return 0;
    }

    /**
     * Mirrors getOuterShape, but checks the neighbour behind (opposite the facing) and the block
     * on the side the neighbour faces. Example: a top stair faces WEST, the stair east of it faces
     * SOUTH, and the block south is no matching stair; the result is 1, which getActualState maps
     * to INNER_RIGHT.
     */
    public int getInnerShape(BlockAccess access, BlockPos pos) {
        BlockState state = access.getBlockState(pos);
        Direction facing = (Direction) state.getValue(FACING);
        Half half = (Half)state.getValue(HALF);
        boolean isTop = (half == Half.TOP);
        if (facing == Direction.EAST) {
            BlockState neighbor = access.getBlockState(pos.west());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing2 = (Direction) neighbor.getValue(FACING);
                if (facing2 == Direction.NORTH && !isSameStair(access, pos.north(), state))
                    return isTop ? 1 : 2;
                if (facing2 == Direction.SOUTH && !isSameStair(access, pos.south(), state))
                    return isTop ? 2 : 1;
            }
        } else if (facing == Direction.WEST) {
            BlockState neighbor = access.getBlockState(pos.east());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing3 = (Direction) neighbor.getValue(FACING);
                if (facing3 == Direction.NORTH && !isSameStair(access, pos.north(), state))
                    return isTop ? 2 : 1;
                if (facing3 == Direction.SOUTH && !isSameStair(access, pos.south(), state))
                    return isTop ? 1 : 2;
            }
        } else if (facing == Direction.SOUTH) {
            BlockState neighbor = access.getBlockState(pos.north());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing4 = (Direction) neighbor.getValue(FACING);
                if (facing4 == Direction.WEST && !isSameStair(access, pos.west(), state))
                    return isTop ? 2 : 1;
                if (facing4 == Direction.EAST && !isSameStair(access, pos.east(), state))
                    return isTop ? 1 : 2;
            }
        } else if (facing == Direction.NORTH) {
            BlockState neighbor = access.getBlockState(pos.south());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing5 = (Direction) neighbor.getValue(FACING);
                if (facing5 == Direction.WEST && !isSameStair(access, pos.west(), state))
                    return isTop ? 1 : 2;
                if (facing5 == Direction.EAST && !isSameStair(access, pos.east(), state))
                    return isTop ? 2 : 1;
            }
        }
        return 0;
    }

    /**
     * Sets bounds to the raised step: the half of the cube on the facing side, in the upper layer
     * for bottom stairs and the lower layer for top stairs. If an outer-corner neighbour is found,
     * it narrows the step to a quarter and returns false. Its checks match getOuterShape branch
     * for branch, so it returns false exactly when that method returns 1 or 2. It leaves the
     * bounds set; callers must reset them.
     */
    public boolean setStepBounds(BlockAccess access, BlockPos pos) {
        BlockState state = access.getBlockState(pos);
        Direction facing = (Direction) state.getValue(FACING);
        Half half = (Half)state.getValue(HALF);
        boolean isTop = (half == Half.TOP);
        // The step occupies the layer the slab leaves empty: y 0.5 to 1 for bottom stairs, y 0 to
        // 0.5 for top stairs.
        float minY = 0.5F;
        float maxY = 1.0F;
        if (isTop) {
            minY = 0.0F;
            maxY = 0.5F;
        }
        // The defaults are the north half (z 0 to 0.5), which the NORTH branch keeps unchanged.
        float minX = 0.0F;
        float maxX = 1.0F;
        float minZ = 0.0F;
        float maxZ = 0.5F;
        boolean result = true;
        // Example: facing EAST gives x 0.5 to 1, z 0 to 1. If the stair east faces NORTH and the
        // block south is no matching stair, maxZ drops to 0.5, leaving the quarter x 0.5 to 1, z 0
        // to 0.5.
        if (facing == Direction.EAST) {
            minX = 0.5F;
            maxZ = 1.0F;
            BlockState neighbor = access.getBlockState(pos.east());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing2 = (Direction) neighbor.getValue(FACING);
                if (facing2 == Direction.NORTH && !isSameStair(access, pos.south(), state)) {
                    maxZ = 0.5F;
                    result = false;
                } else if (facing2 == Direction.SOUTH && !isSameStair(access, pos.north(), state)) {
                    minZ = 0.5F;
                    result = false;
                }
            }
        } else if (facing == Direction.WEST) {
            maxX = 0.5F;
            maxZ = 1.0F;
            BlockState neighbor = access.getBlockState(pos.west());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing3 = (Direction) neighbor.getValue(FACING);
                if (facing3 == Direction.NORTH && !isSameStair(access, pos.south(), state)) {
                    maxZ = 0.5F;
                    result = false;
                } else if (facing3 == Direction.SOUTH && !isSameStair(access, pos.north(), state)) {
                    minZ = 0.5F;
                    result = false;
                }
            }
        } else if (facing == Direction.SOUTH) {
            minZ = 0.5F;
            maxZ = 1.0F;
            BlockState neighbor = access.getBlockState(pos.south());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing5 = (Direction) neighbor.getValue(FACING);
                if (facing5 == Direction.WEST && !isSameStair(access, pos.east(), state)) {
                    maxX = 0.5F;
                    result = false;
                } else if (facing5 == Direction.EAST && !isSameStair(access, pos.west(), state)) {
                    minX = 0.5F;
                    result = false;
                }
            }
        } else if (facing == Direction.NORTH) {
            BlockState neighbor = access.getBlockState(pos.north());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing6 = (Direction) neighbor.getValue(FACING);
                if (facing6 == Direction.WEST && !isSameStair(access, pos.east(), state)) {
                    maxX = 0.5F;
                    result = false;
                } else if (facing6 == Direction.EAST && !isSameStair(access, pos.west(), state)) {
                    minX = 0.5F;
                    result = false;
                }
            }
        }
        // The bounds are applied in both cases: either the full half step or the narrowed quarter.
        setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
        return result;
    }

    /**
     * Sets bounds to the quarter that fills an inner corner behind the step, in the same layer as
     * the step. Its checks match getInnerShape branch for branch, so it returns true exactly when
     * that method returns 1 or 2. Example: a bottom stair faces SOUTH, the stair north of it faces
     * EAST, and the block east is no matching stair; the bounds become x 0.5 to 1, y 0.5 to 1, z 0
     * to 0.5.
     */
    public boolean setInnerCornerBounds(BlockAccess access, BlockPos pos) {
        BlockState state = access.getBlockState(pos);
        Direction facing = (Direction) state.getValue(FACING);
        Half half = (Half)state.getValue(HALF);
        boolean isTop = (half == Half.TOP);
        float minY = 0.5F;
        float maxY = 1.0F;
        if (isTop) {
            minY = 0.0F;
            maxY = 0.5F;
        }
        float minX = 0.0F;
        float minZ = 0.5F;
        float maxZ = 1.0F;
        float maxX = 0.5F;
        // The bounds are only applied when a corner is found, so the partial edits in the WEST and
        // SOUTH branches have no effect otherwise.
        boolean result = false;
        if (facing == Direction.EAST) {
            BlockState neighbor = access.getBlockState(pos.west());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing2 = (Direction) neighbor.getValue(FACING);
                if (facing2 == Direction.NORTH && !isSameStair(access, pos.north(), state)) {
                    minZ = 0.0F;
                    maxZ = 0.5F;
                    result = true;
                } else if (facing2 == Direction.SOUTH && !isSameStair(access, pos.south(), state)) {
                    minZ = 0.5F;
                    maxZ = 1.0F;
                    result = true;
                }
            }
        } else if (facing == Direction.WEST) {
            BlockState neighbor = access.getBlockState(pos.east());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                // The x range moves to the east half as soon as a same-half stair is found, before
                // its facing is checked; it is only used if result becomes true.
                minX = 0.5F;
                maxX = 1.0F;
                Direction facing3 = (Direction) neighbor.getValue(FACING);
                if (facing3 == Direction.NORTH && !isSameStair(access, pos.north(), state)) {
                    minZ = 0.0F;
                    maxZ = 0.5F;
                    result = true;
                } else if (facing3 == Direction.SOUTH && !isSameStair(access, pos.south(), state)) {
                    minZ = 0.5F;
                    maxZ = 1.0F;
                    result = true;
                }
            }
        } else if (facing == Direction.SOUTH) {
            BlockState neighbor = access.getBlockState(pos.north());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                minZ = 0.0F;
                maxZ = 0.5F;
                Direction facing5 = (Direction) neighbor.getValue(FACING);
                if (facing5 == Direction.WEST && !isSameStair(access, pos.west(), state)) {
                    result = true;
                } else if (facing5 == Direction.EAST && !isSameStair(access, pos.east(), state)) {
                    minX = 0.5F;
                    maxX = 1.0F;
                    result = true;
                }
            }
        } else if (facing == Direction.NORTH) {
            BlockState neighbor = access.getBlockState(pos.south());
            Block neighborBlock = neighbor.getBlock();
            if (isStairs(neighborBlock) && half == neighbor.getValue(HALF)) {
                Direction facing5 = (Direction) neighbor.getValue(FACING);
                if (facing5 == Direction.WEST && !isSameStair(access, pos.west(), state)) {
                    result = true;
                } else if (facing5 == Direction.EAST && !isSameStair(access, pos.east(), state)) {
                    minX = 0.5F;
                    maxX = 1.0F;
                    result = true;
                }
            }
        }
        if (result)
            setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
        return result;
    }

    /**
     * Each super call adds a box from the bounds set just before it. A straight stair gets slab
     * plus half step, and an inner corner adds a third, quarter box. An outer corner gets slab
     * plus a quarter step, because setStepBounds returns false and this skips the inner check.
     */
    @Override
    public void addCollisionBoxes(World world, BlockPos pos, BlockState state, BoundingBox box, List<BoundingBox> collidingBoxes, Entity entity) {
        setBaseCollisionBounds(world, pos);
        super.addCollisionBoxes(world, pos, state, box, collidingBoxes, entity);
        boolean shaped = setStepBounds(world, pos);
        super.addCollisionBoxes(world, pos, state, box, collidingBoxes, entity);
        if (shaped && setInnerCornerBounds(world, pos))
            super.addCollisionBoxes(world, pos, state, box, collidingBoxes, entity);
        // Restores the full cube so that later readers of the bounds do not see the last piece.
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * From here on, most overrides forward to the wrapped block so the stair behaves like it.
     */
    @Override
    public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random random) {
        this.delegate.randomDisplayTick(world, pos, state, random);
    }

    @Override
    public void onBlockClicked(World world, BlockPos pos, Player player) {
        this.delegate.onBlockClicked(world, pos, player);
    }

    @Override
    public void onBlockDestroyedByPlayer(World world, BlockPos pos, BlockState state) {
        this.delegate.onBlockDestroyedByPlayer(world, pos, state);
    }

    @Override
    public int getMixedBrightness(BlockAccess access, BlockPos pos) {
        return this.delegate.getMixedBrightness(access, pos);
    }

    /**
     * Uses the wrapped block's own value, not the resistance this constructor set.
     */
    @Override
    public float getExplosionResistance(Entity exploder) {
        return this.delegate.getExplosionResistance(exploder);
    }

    @Override
    public RenderLayer getRenderLayer() {
        return this.delegate.getRenderLayer();
    }

    @Override
    public int tickRate(World world) {
        return this.delegate.tickRate(world);
    }

    /**
     * The highlight box comes from the wrapped block's method, not from the stair's pieces.
     */
    @Override
    public BoundingBox getSelectedBoundingBox(World world, BlockPos pos) {
        return this.delegate.getSelectedBoundingBox(world, pos);
    }

    @Override
    public Vec3 modifyAcceleration(World world, BlockPos pos, Entity entity, Vec3 motion) {
        return this.delegate.modifyAcceleration(world, pos, entity, motion);
    }

    @Override
    public boolean isCollidable() {
        return this.delegate.isCollidable();
    }

    @Override
    public boolean canCollideCheck(BlockState blockState, boolean flag) {
        return this.delegate.canCollideCheck(blockState, flag);
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        return this.delegate.canPlaceBlockAt(world, pos);
    }

    /**
     * Runs this block's neighbour-change handling with the wrapped state and AIR, then the wrapped
     * block's onBlockAdded. The state argument is not used.
     */
    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState neighborState) {
        onNeighborBlockChange(world, pos, state, Blocks.AIR);
        this.delegate.onBlockAdded(world, pos, state);
    }

    /**
     * The wrapped state is passed in place of the state argument.
     */
    @Override
    public void breakBlock(World world, BlockPos pos, BlockState neighborState) {
        this.delegate.breakBlock(world, pos, state);
    }

    @Override
    public void onEntityCollided(World world, BlockPos pos, Entity entity) {
        this.delegate.onEntityCollided(world, pos, entity);
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        this.delegate.updateTick(world, pos, state, random);
    }

    /**
     * Forwards with the wrapped state, side DOWN and hit point (0, 0, 0), so the wrapped block is
     * not told where the stair was clicked.
     */
    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        return this.delegate.onBlockActivated(world, pos, this.state, player, Direction.DOWN, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public void onBlockDestroyedByExplosion(World world, BlockPos pos, Explosion effect) {
        this.delegate.onBlockDestroyedByExplosion(world, pos, effect);
    }

    /**
     * The colour comes from the wrapped state; the argument is ignored.
     */
    @Override
    public MapColor getMapColor(BlockState blockState) {
        return this.delegate.getMapColor(this.state);
    }

    /**
     * placer is dereferenced and must be non-null. FACING follows the placer's horizontal facing,
     * and SHAPE starts straight until getActualState recomputes it.
     */
    @Override
    public BlockState onBlockPlaced(World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        BlockState blockState = super.onBlockPlaced(world, pos, side, hitX, hitY, hitZ, meta, placer);
        blockState = blockState.withProperty(FACING, placer.getHorizontalFacing()).withProperty(SHAPE, Shape.STRAIGHT);
        // Clicking a top face gives BOTTOM, and clicking a bottom face gives TOP. On a side face,
        // hitY 0.3 or exactly 0.5 gives BOTTOM and hitY 0.7 gives TOP.
        return (side != Direction.DOWN && (side == Direction.UP || hitY <= 0.5D)) ? blockState.withProperty(HALF, Half.BOTTOM) : blockState.withProperty(HALF, Half.TOP);
    }

    /**
     * Traces every sub-box outside the mask for this facing and half, then returns the hit that
     * lies first along the ray, or null if none hit. Only FACING and HALF choose the mask, so
     * SHAPE does not affect which sub-boxes are traced.
     */
    @Override
    public MovingObjectPosition collisionRayTrace(World world, BlockPos pos, Vec3 start, Vec3 end) {
        MovingObjectPosition[] mops = new MovingObjectPosition[8];
        BlockState state = world.getBlockState(pos);
        int facingIndex = ((Direction) state.getValue(FACING)).getHorizontalIndex();
        boolean isTop = (state.getValue(HALF) == Half.TOP);
        // Example: a bottom stair with horizontal index 2 takes row {6, 7}. Those are x 0 and x 1
        // at y 1 and z 1, so the upper layer from z 0.5 to 1 is skipped.
        int[] mask = CORNER_MASKS[facingIndex + (isTop ? 4 : 0)];
        this.isRenderingSubBox = true;
        for (int i = 0; i < 8; i++) {
            // Set before each trace so that setBlockBoundsBasedOnState, which reads it while the
            // flag is set, returns this sub-box.
            this.subBoxIndex = i;
            // binarySearch needs each mask row in ascending order; every row in CORNER_MASKS is.
            if (Arrays.binarySearch(mask, i) < 0)
                mops[i] = super.collisionRayTrace(world, pos, start, end);
        }
        for (int index : mask)
            mops[index] = null;
        MovingObjectPosition nearest = null;
        // All hit points lie on the segment from start to end, so the one farthest from end is the
        // first one reached from start. Because maxDist starts at 0, a hit exactly at end is never
        // chosen.
        double maxDist = 0.0D;
        for (MovingObjectPosition mop : mops) {
            if (mop != null) {
                double dist = mop.hitVec.squareDistanceTo(end);
                if (dist > maxDist) {
                    nearest = mop;
                    maxDist = dist;
                }
            }
        }
        return nearest;
    }

    /**
     * Bit 2 selects TOP, and the low two bits give the facing as index 5 minus their value.
     * Example: meta 6 gives TOP and Direction.byIndex(3). SHAPE keeps its default STRAIGHT.
     */
    @Override
    public BlockState getStateFromMeta(int meta) {
        BlockState state = getDefaultState().withProperty(HALF, (meta & 0x4) > 0 ? Half.TOP : Half.BOTTOM);
        state = state.withProperty(FACING, Direction.byIndex(5 - (meta & 0x3)));
        return state;
    }

    /**
     * The round trip with getStateFromMeta only holds while the facing index lies in 2..5, so that
     * 5 minus it fits in the two low bits.
     */
    @Override
    public int getMetaFromState(BlockState state) {
        int meta = 0;
        if (state.getValue(HALF) == Half.TOP)
            meta |= 0x4;
        meta |= 5 - ((Direction) state.getValue(FACING)).getIndex();
        return meta;
    }

    /**
     * Called for its result only, but setStepBounds also leaves the block bounds set to the step
     * box. True means no outer corner, so an inner shape is checked; false means getOuterShape
     * will find 1 or 2.
     */
    @Override
    public BlockState getActualState(BlockState state, BlockAccess access, BlockPos pos) {
        if (setStepBounds(access, pos))
            switch (getInnerShape(access, pos)) {
                case 0:
                    state = state.withProperty(SHAPE, Shape.STRAIGHT);
                    break;
                case 1:
                    state = state.withProperty(SHAPE, Shape.INNER_RIGHT);
                    break;
                case 2:
                    state = state.withProperty(SHAPE, Shape.INNER_LEFT);
                    break;
            }
        else
            switch (getOuterShape(access, pos)) {
                case 0:
                    state = state.withProperty(SHAPE, Shape.STRAIGHT);
                    break;
                case 1:
                    state = state.withProperty(SHAPE, Shape.OUTER_RIGHT);
                    break;
                case 2:
                    state = state.withProperty(SHAPE, Shape.OUTER_LEFT);
                    break;
            }
        return state;
    }

    /**
     * All three properties are registered here; a property missing from this list could not be set
     * with withProperty on this block's states.
     */
    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new Property[] { FACING, HALF, SHAPE });
    }

    /**
     * Names the stair's corner forms. The lowercase name is returned by both toString and getName.
     */
    public enum Shape implements StringSerializable {
        STRAIGHT("straight"), INNER_LEFT("inner_left"), INNER_RIGHT("inner_right"), OUTER_LEFT("outer_left"), OUTER_RIGHT("outer_right");

        private final String serializedName;

        Shape(String serializedName) {
            this.serializedName = serializedName;
        }

        @Override
        public String toString() {
            return this.serializedName;
        }

        public String getName() {
            return this.serializedName;
        }
    }

    /**
     * Names which half of the cube holds the slab. Each value has a single lowercase name for both
     * toString and getName.
     */
    public enum Half implements StringSerializable {
        TOP("top"), BOTTOM("bottom");

        private final String serializedName;

        Half(String serializedName) {
            this.serializedName = serializedName;
        }

        @Override
        public String toString() {
            return this.serializedName;
        }

        public String getName() {
            return this.serializedName;
        }
    }
}
