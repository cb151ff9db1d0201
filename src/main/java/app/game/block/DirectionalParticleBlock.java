/*
 * Defines a block that faces horizontally, holds a DirectionalTile and puffs smoke on display
 * ticks. Facing is set to the opposite of the placer's horizontal facing, both when the state is
 * chosen and again after placement. It is stored in metadata as the direction index. Using it
 * while holding an item links that stack to the tile, but only on the server side and only when
 * the chunk's tile info is not locked.
 */
package app.game.block;

import app.game.audio.Sounds;
import app.game.block.material.Materials;
import app.game.block.property.DirectionProperty;
import app.game.block.state.BlockState;
import app.game.block.state.BlockStateContainer;
import app.game.entity.Placer;
import app.game.entity.player.Player;
import app.game.inventory.ItemStack;
import app.game.item.MapColor;
import app.game.item.Material;
import app.game.registry.Colors;
import app.game.sound.SoundTypes;
import app.game.tile.DirectionalTile;
import app.game.tile.TileEntity;
import app.game.util.BlockPos;
import app.game.util.Directions;
import app.game.util.Particles;
import app.game.world.World;
import com.google.common.base.Predicate;

import java.util.Random;

public class DirectionalParticleBlock extends AbstractDirectionalBlock {
    /**
     * The predicate limits FACING to horizontal directions.
     */
    public static final DirectionProperty FACING = DirectionProperty.create("facing", (Predicate) Directions.Predicates.HORIZONTAL);

    protected DirectionalParticleBlock() {
        super(Materials.SUPPORT);
        setDefaultState(stateContainer.defaults().with(FACING, Directions.DEFAULT));
        setSoundType(SoundTypes.WOOD);
        // Insets the box by 1/16 on X and Z and stops it at 7/8 height, giving 0.0625 to 0.9375
        // across and 0 to 0.875 up.
        setBlockBounds(1.0f / 16.0f, 0.0f, 1.0f / 16.0f, 15.0f / 16.0f, 7.0f / 8.0f, 15.0f / 16.0f);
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
    public int getRenderType() {
        return 2;
    }

    @Override
    public MapColor getMapColor(BlockState state, Random random, int meta) {
        return MapColor.get(Colors.BASE);
    }

    @Override
    public int quantityDropped(Random random) {
        return 8;
    }

    @Override
    protected boolean isAttachable() {
        return true;
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos pos, Directions facing, float hitX, float hitY, float hitZ, int meta, Placer placer) {
        // Opposite so the block faces back toward the placer: a placer facing north yields a block
        // facing south.
        return getDefaultState().with(FACING, placer.getHorizontalFacing().getOpposite());
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, Placer placer, Material neighbor) {
        // Rewrites the stored state with the same facing rule, replacing whatever FACING the
        // passed state held.
        world.setBlockState(pos, state.with(FACING, placer.getHorizontalFacing().getOpposite()), 2);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Directions side, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.getHeldItem();
        TileEntity tile = world.getTileEntity(pos);
        // Every path returns true, including an empty hand or a missing DirectionalTile, where
        // nothing else happens.
        if (stack != null && tile instanceof DirectionalTile) {
            // A locked chunk stops here, before the stack or tile is touched.
            if (world.getChunk(pos.getChunkPos()).getTileInfo().isLocked()) {
                return true;
            }
            // The client returns without linking, so only the server changes the stack and plays
            // the sound.
            if (world.isRemote) {
                return true;
            }
            stack.setTile((DirectionalTile) tile);
            player.useItem(stack);
            player.playSound(Sounds.USE);
            return true;
        }
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int meta) {
        return new DirectionalTile();
    }

    @Override
    public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random random) {
        for (int i = 0; i < 3; i += 1) {
            // nextInt(2) gives 0 or 1, so dx is -1 or 1. Each particle starts 0.25 from the center
            // along a random diagonal and moves outward at up to 1, with vertical speed within
            // ±0.0625.
            int dx = (random.nextInt(2) * 2 - 1);
            int dz = (random.nextInt(2) * 2 - 1);
            double x = pos.getX() + .5 + .25 * dx;
            double y = pos.getY() + random.nextFloat();
            double z = pos.getZ() + .5 + .25 * dz;
            double vx = random.nextFloat() * dx;
            double vy = (random.nextFloat() - .5) * .125;
            double vz = random.nextFloat() * dz;
            world.spawnParticle(Particles.SMOKE, x, y, z, vx, vy, vz);
        }
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        Directions facing = Directions.byIndex(meta);
        // An index whose kind is NONE falls back to DEFAULT, so decoding never yields a NONE
        // facing.
        if (facing.getKind() == Directions.Kind.NONE) {
            facing = Directions.DEFAULT;
        }
        return getDefaultState().with(FACING, facing);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // Inverse of getStateFromMeta: the facing's index is the stored meta.
        return ((Directions) state.get(FACING)).getIndex();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING);
    }
}
