/*
 * Implements a skull block that stands on the floor or hangs on a wall and stores its facing and a
 * no-drop flag in block metadata. Its item drop is made by hand in breakBlock, which reads the
 * skull type from the tile entity so the item keeps its variant and, for type 3, its owner
 * profile. onBlockHarvested sets the no-drop flag before the break runs, so a skull broken in
 * creative mode drops nothing. checkWitherSpawn and canDispenserPlace match cached block patterns
 * around a skull. When the full pattern is found, checkWitherSpawn clears it and spawns a Wither
 * in its place.
 */
package client.game.block;

import __i.__s.__n.__m.Cell;
import __i.__s.__n.__m.__f.PatternFinder;
import __i.__s.__t.Achievements;
import app.game.tileentity.TileEntity;
import client.game.block.state.pattern.BlockStateMatcher;
import client.game.block.state.pattern.PatternBuilder;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.nbt.NBTUtil;
import client.game.tileentity.SkullTileEntity;
import client.game.util.Translator;
import game.core.block.TileBlock;
import game.core.block.material.Material;
import game.core.block.property.BooleanProperty;
import game.core.block.property.DirectionProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.entity.LivingEntity;
import game.core.entity.boss.Wither;
import game.core.entity.player.Player;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.ParticleType;
import game.core.world.BlockAccess;
import game.core.world.Difficulty;
import game.core.world.World;
import __i.__s.__i.Items;
import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class SkeletonSkullBlock extends TileBlock {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", (Predicate<Direction>) null);
    public static final BooleanProperty NODROP = BooleanProperty.create("nodrop");
    // matches a placed skull block whose tile entity holds skull type 1
    private static final Predicate<Cell> IS_WITHER_SKULL = new Predicate<Cell>() {
        @Override
        public boolean apply(Cell worldState) {
            return worldState.getBlockState() != null && worldState.getBlockState().getBlock() == Blocks.SKULL && worldState.getTileEntity() instanceof SkullTileEntity && ((SkullTileEntity)worldState.getTileEntity()).getSkullType() == 1;
        }
    };
    /**
     * Built on the first call to getWitherBasePattern and then reused. witherPattern below is
     * built the same way by getWitherPattern.
     */
    private PatternFinder witherBasePattern;
    private PatternFinder witherPattern;

    protected SkeletonSkullBlock() {
        super(Material.CIRCUITS);
        // Both properties must already be registered by createBlockState for these withProperty
        // calls to succeed. The starting bounds are the floor-standing half-size box.
        setDefaultState(this.blockState.getBaseState().withProperty((Property)SkeletonSkullBlock.FACING, Direction.NORTH).withProperty((Property)SkeletonSkullBlock.NODROP, false));
        this.setBlockBounds(0.25f, 0.0f, 0.25f, 0.75f, 0.5f, 0.75f);
    }

    @Override
    public String getLocalizedName() {
        return Translator.translate("tile.skull.skeleton.name");
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public void setBlockBoundsBasedOnState(final BlockAccess world, final BlockPos pos) {
        // The bounds are kept on the block object rather than per position, so they must be set
        // again from the state at pos before each use.
        switch ((Direction)world.getBlockState(pos).getValue((Property)SkeletonSkullBlock.FACING)) {
            case NORTH: {
                // A NORTH-facing skull fills the z 0.5 to 1.0 half of the cell, against the wall
                // behind it. The other three cases mirror this. Any other facing falls to the
                // default floor box.
                this.setBlockBounds(0.25f, 0.25f, 0.5f, 0.75f, 0.75f, 1.0f);
                break;
            }
            case SOUTH: {
                this.setBlockBounds(0.25f, 0.25f, 0.0f, 0.75f, 0.75f, 0.5f);
                break;
            }
            case WEST: {
                this.setBlockBounds(0.5f, 0.25f, 0.25f, 1.0f, 0.75f, 0.75f);
                break;
            }
            case EAST: {
                this.setBlockBounds(0.0f, 0.25f, 0.25f, 0.5f, 0.75f, 0.75f);
                break;
            }
            default: {
                this.setBlockBounds(0.25f, 0.0f, 0.25f, 0.75f, 0.5f, 0.75f);
                break;
            }
        }
    }

    @Override
    public BoundingBox getCollisionBoundingBox(final World world, final BlockPos pos, final BlockState state) {
        // Without this call, the box would come from whichever skull last set the shared bounds.
        this.setBlockBoundsBasedOnState((BlockAccess) world, pos);
        return super.getCollisionBoundingBox(world, pos, state);
    }

    @Override
    public BlockState onBlockPlaced(final World world, final BlockPos pos, final Direction facing, final float hitX, final float hitY, final float hitZ, final int meta, final LivingEntity placer) {
        // Only the placer's horizontal facing is used, so placing the block this way never yields
        // an up or down facing.
        return this.getDefaultState().withProperty(SkeletonSkullBlock.FACING, placer.getHorizontalFacing()).withProperty(SkeletonSkullBlock.NODROP, false);
    }

    @Override
    public TileEntity createNewTileEntity(final World world, final int meta) {
        return new SkullTileEntity();
    }

    @Override
    public Item getItem(final World world, final BlockPos pos) {
        return Items.SKULL;
    }

    @Override
    public int getDamageValue(final World world, final BlockPos pos) {
        final TileEntity tileEntity = world.getTileEntity(pos);
        // Returns the skull type as the item damage, so pick-block and drops keep the variant. It
        // falls back to super when no skull tile entity is present.
        return (tileEntity instanceof SkullTileEntity) ? ((SkullTileEntity)tileEntity).getSkullType() : super.getDamageValue(world, pos);
    }

    @Override
    public void dropBlockAsItemWithChance(final World world, final BlockPos pos, final BlockState state, final float hitX, final int meta) {
    }

    @Override
    public void onBlockHarvested(final World world, final BlockPos pos, BlockState state, final Player entity) {
        // creative players break the skull without a drop
        if (entity.capabilities.isCreativeMode) {
            // The flag must be in the world state before super runs, because breakBlock reads
            // NODROP from the state it is given.
            state = state.withProperty(SkeletonSkullBlock.NODROP, true);
            world.setBlockState(pos, state, 4);
        }
        super.onBlockHarvested(world, pos, state, entity);
    }

    @Override
    public void breakBlock(final World world, final BlockPos pos, final BlockState state) {
        // Drops are made only when not remote. super.breakBlock is also called only on that side.
        if (!world.isRemote) {
            if (!(boolean)state.getValue(SkeletonSkullBlock.NODROP)) {
                // The tile entity is read before super.breakBlock runs, and the skull type is
                // needed for the stack damage.
                final TileEntity tileEntity = world.getTileEntity(pos);
                if (tileEntity instanceof SkullTileEntity) {
                    final SkullTileEntity skull = (SkullTileEntity)tileEntity;
                    final ItemStack stack = new ItemStack(Items.SKULL, 1, this.getDamageValue(world, pos));
                    // player heads keep their owner's profile
                    if (skull.getSkullType() == 3 && skull.getPlayerProfile() != null) {
                        stack.setTagCompound(new CompoundTag());
                        final CompoundTag profile = new CompoundTag();
                        NBTUtil.writeGameProfile(profile, skull.getPlayerProfile());
                        stack.getTagCompound().setTag("SkullOwner", profile);
                    }
                    this.spawnAsEntity(world, pos, stack);
                }
            }
            super.breakBlock(world, pos, state);
        }
    }

    @Override
    public Item getItemDropped(final BlockState state, final Random random, final int fortune) {
        return Items.SKULL;
    }

    public boolean canDispenserPlace(final World world, final BlockPos pos, final ItemStack stack) {
        // Metadata 1 is the same skull type that IS_WITHER_SKULL tests. The y >= 2 check leaves
        // room for the two pattern rows below. The base pattern tests only the soul sand and air
        // rows.
        return stack.getMetadata() == 1 && pos.getY() >= 2 && world.getDifficulty() != Difficulty.PEACEFUL && !world.isRemote ? (this.getWitherBasePattern().find(world, pos) != null) : false;
    }

    public void checkWitherSpawn(final World world, final BlockPos pos, final SkullTileEntity skull) {
        if (skull.getSkullType() == 1 && pos.getY() >= 2 && world.getDifficulty() != Difficulty.PEACEFUL && !world.isRemote) {
            final PatternFinder witherPattern = this.getWitherPattern();
            final PatternFinder.Match match = witherPattern.find(world, pos);
            if (match != null) {
                // Top-row skulls get NODROP first, so breaking them while the pattern is cleared
                // spawns no skull items.
                for (int i = 0; i < 3; ++i) {
                    final Cell info = match.cellAt(i, 0, 0);
                    world.setBlockState(info.getPos(), info.getBlockState().withProperty(SkeletonSkullBlock.NODROP, Boolean.valueOf(true)), 2);
                }
                // Sets every visited cell of the match to air, skulls and soul sand alike.
                for (int i = 0; i < witherPattern.getSizeZ(); ++i) {
                    for (int j = 0; j < witherPattern.getSizeY(); ++j) {
                        final Cell info = match.cellAt(i, j, 0);
                        world.setBlockState(info.getPos(), Blocks.AIR.getDefaultState(), 2);
                    }
                }
                final BlockPos spawnPos = match.cellAt(1, 0, 0).getPos();
                final Wither wither = new Wither(world);
                // The first loop treats j = 0 as the skull row, so cell (1,2,0) is the middle of
                // the "~#~" row. The Wither is placed 0.55 above it, centred on the block.
                final BlockPos headPos = match.cellAt(1, 2, 0).getPos();
                // The yaw is 0 when the match faces along the X axis and 90 otherwise.
                // renderYawOffset is given the same value, so body and head start aligned.
                wither.setLocationAndAngles(headPos.getX() + 0.5, headPos.getY() + 0.55, headPos.getZ() + 0.5, (match.getForwards().getAxis() == Direction.Axis.X) ? 0.0f : 90.0f, 0.0f);
                wither.renderYawOffset = ((match.getForwards().getAxis() == Direction.Axis.X) ? 0.0f : 90.0f);
                wither.onSummoned();
                // Players within 50 blocks of the Wither's box on every axis get the achievement,
                // before the entity is added to the world.
                for (final Player player : (List<Player>) (List) world.getEntitiesWithinAABB(Player.class, wither.getEntityBoundingBox().expand(50.0, 50.0, 50.0))) {
                    player.triggerAchievement(Achievements.SPAWN_WITHER);
                }
                world.spawnEntityInWorld(wither);
                for (int k = 0; k < 120; ++k) {
                    // The particles fill a one-block column from two blocks below the middle
                    // skull. For example, a middle skull at y = 66 gives particle y values from 64
                    // up to just under 67.9.
                    world.spawnParticle(ParticleType.SNOWBALL, spawnPos.getX() + world.rand.nextDouble(), spawnPos.getY() - 2 + world.rand.nextDouble() * 3.9, spawnPos.getZ() + world.rand.nextDouble(), 0.0, 0.0, 0.0, new int[0]);
                }
                // Neighbours are notified only after the whole frame is air, so they see the
                // finished change.
                for (int i = 0; i < witherPattern.getSizeZ(); ++i) {
                    for (int j = 0; j < witherPattern.getSizeY(); ++j) {
                        final Cell info = match.cellAt(i, j, 0);
                        world.notifyNeighbors(info.getPos(), Blocks.AIR);
                    }
                }
            }
        }
    }

    @Override
    public BlockState getStateFromMeta(final int meta) {
        // lower three bits hold the facing, bit 0x8 the no-drop flag
        return this.getDefaultState().withProperty(SkeletonSkullBlock.FACING, Direction.byIndex(meta & 0x7)).withProperty(SkeletonSkullBlock.NODROP, (meta & 0x8) > 0);
    }

    @Override
    public int getMetaFromState(final BlockState state) {
        int meta = 0;
        // This is the reverse of getStateFromMeta. Facing index 3 with NODROP true encodes as 3 |
        // 8 = 11.
        meta |= ((Direction)state.getValue(SkeletonSkullBlock.FACING)).getIndex();
        if ((boolean)state.getValue(SkeletonSkullBlock.NODROP)) {
            meta |= 0x8;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new Property[] { SkeletonSkullBlock.FACING, SkeletonSkullBlock.NODROP });
    }

    protected PatternFinder getWitherBasePattern() {
        if (this.witherBasePattern == null) {
            // Three aisle rows of three cells: the top row has no condition, '#' must be soul sand
            // and '~' must be air. This gives a T of four soul sand blocks with air on either side
            // of the stem.
            this.witherBasePattern = PatternBuilder.start().aisle(new String[] { "   ", "###", "~#~" }).where('#', Cell.hasState((Predicate)BlockStateMatcher.forBlock(Blocks.SOUL_SAND))).where('~', Cell.hasState((Predicate)BlockStateMatcher.forBlock(Blocks.AIR))).build();
        }
        return this.witherBasePattern;
    }

    protected PatternFinder getWitherPattern() {
        if (this.witherPattern == null) {
            // The same shape as the base pattern, but each top-row cell must be a skull accepted
            // by IS_WITHER_SKULL.
            this.witherPattern = PatternBuilder.start().aisle(new String[] { "^^^", "###", "~#~" }).where('#', Cell.hasState((Predicate)BlockStateMatcher.forBlock(Blocks.SOUL_SAND))).where('^', SkeletonSkullBlock.IS_WITHER_SKULL).where('~', Cell.hasState((Predicate)BlockStateMatcher.forBlock(Blocks.AIR))).build();
        }
        return this.witherPattern;
    }
}
