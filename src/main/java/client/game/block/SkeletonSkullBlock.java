package client.game.block;

import client.game.block.material.Material;
import client.game.block.property.BooleanProperty;
import client.game.block.property.DirectionProperty;
import client.game.block.property.Property;
import client.game.block.state.BlockStateContainer;
import client.game.block.state.BlockWorldState;
import client.game.block.state.IBlockState;
import client.game.block.state.pattern.BlockPattern;
import client.game.block.state.pattern.BlockStateMatcher;
import client.game.block.state.pattern.PatternBuilder;
import client.game.entity.LivingEntity;
import client.game.entity.boss.EntityWither;
import client.game.entity.player.EntityPlayer;
import client.game.init.Blocks;
import client.game.init.Items;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.nbt.NBTTagCompound;
import client.game.nbt.NBTUtil;
import client.game.stats.AchievementList;
import client.game.tileentity.SkullTileEntity;
import client.game.tileentity.TileEntity;
import client.game.util.AxisAlignedBB;
import client.game.util.BlockPos;
import client.game.util.Facing;
import client.game.util.Localization;
import client.game.util.ParticleType;
import client.game.world.Difficulty;
import client.game.world.IBlockAccess;
import client.game.world.World;
import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class SkeletonSkullBlock extends BlockContainer {
    public static final DirectionProperty FACING = DirectionProperty.create("facing");
    public static final BooleanProperty NODROP = BooleanProperty.create("nodrop");
    // matches a placed skull block whose tile entity holds skull type 1
    private static final Predicate<BlockWorldState> IS_WITHER_SKULL = new Predicate<BlockWorldState>() {
        @Override
        public boolean apply(BlockWorldState worldState) {
            return worldState.getBlockState() != null && worldState.getBlockState().getBlock() == Blocks.SKULL && worldState.getTileEntity() instanceof SkullTileEntity && ((SkullTileEntity)worldState.getTileEntity()).getSkullType() == 1;
        }
    };
    private BlockPattern WITHER_PATTERN;
    private BlockPattern GOLEM_PATTERN;

    protected SkeletonSkullBlock() {
        super(Material.CIRCUITS);
        setDefaultState(this.blockState.getBaseState().withProperty((Property)SkeletonSkullBlock.FACING, Facing.NORTH).withProperty((Property)SkeletonSkullBlock.NODROP, false));
        this.setBlockBounds(0.25f, 0.0f, 0.25f, 0.75f, 0.5f, 0.75f);
    }

    @Override
    public String getLocalizedName() {
        return Localization.translate("tile.skull.skeleton.name");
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
    public void setBlockBoundsBasedOnState(final IBlockAccess world, final BlockPos pos) {
        switch ((Facing)world.getBlockState(pos).getValue((Property)SkeletonSkullBlock.FACING)) {
            case NORTH: {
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
    public AxisAlignedBB getCollisionBoundingBox(final World world, final BlockPos pos, final IBlockState state) {
        // Bounds are shared block state, so they are reset for this position before the collision
        // box is built.
        this.setBlockBoundsBasedOnState((IBlockAccess) world, pos);
        return super.getCollisionBoundingBox(world, pos, state);
    }

    @Override
    public IBlockState onBlockPlaced(final World world, final BlockPos pos, final Facing facing, final float hitX, final float hitY, final float hitZ, final int meta, final LivingEntity placer) {
        // The placer must not be null; only its horizontal facing is used, so placed skulls never
        // face up or down.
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
        // Without a skull tile entity the parent's damage value is used.
        return (tileEntity instanceof SkullTileEntity) ? ((SkullTileEntity)tileEntity).getSkullType() : super.getDamageValue(world, pos);
    }

    /**
     * Left empty so drops come only from breakBlock, which can read the skull type and owner.
     */
    @Override
    public void dropBlockAsItemWithChance(final World world, final BlockPos pos, final IBlockState state, final float hitX, final int meta) {
    }

    @Override
    public void onBlockHarvested(final World world, final BlockPos pos, IBlockState state, final EntityPlayer entity) {
        // creative players break the skull without a drop
        if (entity.capabilities.isCreativeMode) {
            state = state.withProperty(SkeletonSkullBlock.NODROP, true);
            world.setBlockState(pos, state, 4);
        }
        super.onBlockHarvested(world, pos, state, entity);
    }

    @Override
    public void breakBlock(final World world, final BlockPos pos, final IBlockState state) {
        // Item spawning and the parent's cleanup run only on the server side.
        if (!world.isRemote) {
            if (!(boolean)state.getValue(SkeletonSkullBlock.NODROP)) {
                final TileEntity tileEntity = world.getTileEntity(pos);
                if (tileEntity instanceof SkullTileEntity) {
                    final SkullTileEntity skull = (SkullTileEntity)tileEntity;
                    // The tile entity is read here, before super.breakBlock runs, because the item
                    // damage comes from its skull type.
                    final ItemStack stack = new ItemStack(Items.SKULL, 1, this.getDamageValue(world, pos));
                    // player heads keep their owner's profile
                    if (skull.getSkullType() == 3 && skull.getPlayerProfile() != null) {
                        stack.setTagCompound(new NBTTagCompound());
                        final NBTTagCompound profile = new NBTTagCompound();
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
    public Item getItemDropped(final IBlockState state, final Random random, final int fortune) {
        return Items.SKULL;
    }

    public boolean canDispenserPlace(final World world, final BlockPos pos, final ItemStack stack) {
        // Checks the sand and air body without any skull condition, so a dispenser can place a
        // skull type 1 before the top row is complete. Y must be at least 2 because the three-row
        // pattern reaches two blocks below the skull.
        return stack.getMetadata() == 1 && pos.getY() >= 2 && world.getDifficulty() != Difficulty.PEACEFUL && !world.isRemote ? (this.getWitherBasePattern().match(world, pos) != null) : false;
    }

    public void checkWitherSpawn(final World world, final BlockPos pos, final SkullTileEntity skull) {
        // Only skull type 1 can complete the pattern, the same type IS_WITHER_SKULL matches.
        if (skull.getSkullType() == 1 && pos.getY() >= 2 && world.getDifficulty() != Difficulty.PEACEFUL && !world.isRemote) {
            final BlockPattern witherPattern = this.getWitherPattern();
            final BlockPattern.PatternHelper match = witherPattern.match(world, pos);
            if (match != null) {
                // Skulls are flagged NODROP before the area is cleared, so breakBlock sees the
                // flag and spawns no skull items when they become air.
                for (int i = 0; i < 3; ++i) {
                    final BlockWorldState info = match.translateOffset(i, 0, 0);
                    world.setBlockState(info.getPos(), info.getBlockState().withProperty(SkeletonSkullBlock.NODROP, Boolean.valueOf(true)), 2);
                }
                // Clears the whole palm by thumb area, including the cells that were already air.
                for (int i = 0; i < witherPattern.getPalmLength(); ++i) {
                    for (int j = 0; j < witherPattern.getThumbLength(); ++j) {
                        final BlockWorldState info = match.translateOffset(i, j, 0);
                        world.setBlockState(info.getPos(), Blocks.AIR.getDefaultState(), 2);
                    }
                }
                final BlockPos spawnPos = match.translateOffset(1, 0, 0).getPos();
                final EntityWither wither = new EntityWither(world);
                final BlockPos headPos = match.translateOffset(1, 2, 0).getPos();
                // Placed at the centre of the cell at offset (1, 2, 0), 0.55 above its floor. Yaw
                // is 0 when the pattern faces along X and 90 otherwise.
                wither.setLocationAndAngles(headPos.getX() + 0.5, headPos.getY() + 0.55, headPos.getZ() + 0.5, (match.getForwards().getAxis() == Facing.Axis.X) ? 0.0f : 90.0f, 0.0f);
                wither.renderYawOffset = ((match.getForwards().getAxis() == Facing.Axis.X) ? 0.0f : 90.0f);
                wither.onSummoned();
                // Every player within 50 blocks of the wither's box on each axis gets the
                // achievement, before the wither enters the world.
                for (final EntityPlayer player : (List<EntityPlayer>) (List) world.getEntitiesWithinAABB(EntityPlayer.class, wither.getEntityBoundingBox().expand(50.0, 50.0, 50.0))) {
                    player.triggerAchievement(AchievementList.SPAWN_WITHER);
                }
                world.spawnEntityInWorld(wither);
                // 120 particles in a column from 2 below spawnPos to 1.9 above it (a 3.9 band),
                // random within the column's x and z.
                for (int k = 0; k < 120; ++k) {
                    world.spawnParticle(ParticleType.SNOWBALL, spawnPos.getX() + world.rand.nextDouble(), spawnPos.getY() - 2 + world.rand.nextDouble() * 3.9, spawnPos.getZ() + world.rand.nextDouble(), 0.0, 0.0, 0.0, new int[0]);
                }
                // Neighbours are notified only after every cell is air, so each update sees the
                // finished removal.
                for (int i = 0; i < witherPattern.getPalmLength(); ++i) {
                    for (int j = 0; j < witherPattern.getThumbLength(); ++j) {
                        final BlockWorldState info = match.translateOffset(i, j, 0);
                        world.notifyNeighbors(info.getPos(), Blocks.AIR);
                    }
                }
            }
        }
    }

    @Override
    public IBlockState getStateFromMeta(final int meta) {
        // lower three bits hold the facing, bit 0x8 the no-drop flag
        return this.getDefaultState().withProperty(SkeletonSkullBlock.FACING, Facing.byIndex(meta & 0x7)).withProperty(SkeletonSkullBlock.NODROP, (meta & 0x8) > 0);
    }

    @Override
    public int getMetaFromState(final IBlockState state) {
        int meta = 0;
        meta |= ((Facing)state.getValue(SkeletonSkullBlock.FACING)).getIndex();
        if ((boolean)state.getValue(SkeletonSkullBlock.NODROP)) {
            meta |= 0x8;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new Property[] { SkeletonSkullBlock.FACING, SkeletonSkullBlock.NODROP });
    }

    protected BlockPattern getWitherBasePattern() {
        // Built once on first use and cached on this instance. The top row has no condition.
        if (this.WITHER_PATTERN == null) {
            this.WITHER_PATTERN = PatternBuilder.start().aisle(new String[] { "   ", "###", "~#~" }).where('#', BlockWorldState.hasState((Predicate)BlockStateMatcher.forBlock(Blocks.SOUL_SAND))).where('~', BlockWorldState.hasState((Predicate)BlockStateMatcher.forBlock(Blocks.AIR))).build();
        }
        return this.WITHER_PATTERN;
    }

    protected BlockPattern getWitherPattern() {
        // Same body as the base pattern, with a row of three type 1 skulls on top.
        if (this.GOLEM_PATTERN == null) {
            this.GOLEM_PATTERN = PatternBuilder.start().aisle(new String[] { "^^^", "###", "~#~" }).where('#', BlockWorldState.hasState((Predicate)BlockStateMatcher.forBlock(Blocks.SOUL_SAND))).where('^', SkeletonSkullBlock.IS_WITHER_SKULL).where('~', BlockWorldState.hasState((Predicate)BlockStateMatcher.forBlock(Blocks.AIR))).build();
        }
        return this.GOLEM_PATTERN;
    }
}
