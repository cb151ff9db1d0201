/*
 * Defines a non-opaque rock block that drops no item and stores a horizontal facing plus an eye
 * flag in its state. Placement faces it back toward the placer with the eye unset, and the eye
 * flag drives both the collision shape and the comparator signal. Facing and eye pack into
 * metadata bits 0-1 and bit 2 and unpack the same way.
 */
package game.core.block;

import com.google.common.base.Predicate;
import game.core.block.material.MapColor;
import game.core.block.material.Material;
import game.core.block.property.BooleanProperty;
import game.core.block.property.DirectionProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.StateContainer;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import client.game.item.Item;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.world.World;

import java.util.List;
import java.util.Random;

public class PortalFrameBlock extends Block {

    public static final DirectionProperty FACING;
    public static final BooleanProperty EYE;

    public PortalFrameBlock() {
        super(Material.ROCK, MapColor.GREEN);
        this.setDefaultState(this.stateContainer.getBaseState().withProperty(PortalFrameBlock.FACING, Direction.NORTH).withProperty(PortalFrameBlock.EYE, false));
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public void setBlockBoundsForItemRender() {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
    }

    @Override
    public void addCollisionBoxesToList(World world, BlockPos pos, BlockState state, BoundingBox mask, List<BoundingBox> list, Entity entity) {
        // The base box is a slab 0.8125 blocks tall covering the full footprint.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);

        super.addCollisionBoxesToList(world, pos, state, mask, list, entity);
        // The eye is read from the world's current state at pos, not from the state argument, and
        // adds a centred 0.375-wide box from the slab top to full height.
        if ((Boolean) world.getBlockState(pos).getValue(PortalFrameBlock.EYE)) {
            this.setBlockBounds(0.3125F, 0.8125F, 0.3125F, 0.6875F, 1.0F, 0.6875F);
            super.addCollisionBoxesToList(world, pos, state, mask, list, entity);
        }

        // setBlockBounds changes bounds kept on the block itself, so they are reset to the slab
        // shape rather than left at the eye box.
        this.setBlockBoundsForItemRender();
    }

    @Override
    public Item getItemDropped(BlockState world, Random random, int fortune) {
        return null;
    }

    @Override
    public BlockState onBlockPlaced(World world, BlockPos pos, Direction state, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        // Facing is the opposite of the placer's, so a placer facing north gets a block facing
        // south.
        return this.getDefaultState().withProperty(PortalFrameBlock.FACING, placer.getHorizontalFacing().getOpposite()).withProperty(PortalFrameBlock.EYE, false);
    }

    @Override
    public boolean hasComparatorInputOverride() {
        return true;
    }

    @Override
    public int getComparatorInputOverride(World world, BlockPos pos) {
        // The comparator signal is either full strength or nothing, with no levels in between.
        return (Boolean) world.getBlockState(pos).getValue(PortalFrameBlock.EYE) ? 15 : 0;
    }

    // bits 0-1 hold the horizontal facing, bit 2 the eye
    @Override
    public BlockState getStateFromMeta(int meta) {
        // For meta 6 (binary 110), bit 2 sets the eye and meta & 3 gives horizontal index 2.
        return this.getDefaultState().withProperty(PortalFrameBlock.EYE, (meta & 4) != 0).withProperty(PortalFrameBlock.FACING, Direction.getHorizontal(meta & 3));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = 0;

        // Only horizontal facings are allowed, so the index is assumed to fit in bits 0-1 without
        // masking.
        meta |= ((Direction) state.getValue(PortalFrameBlock.FACING)).getHorizontalIndex();
        if ((Boolean) state.getValue(PortalFrameBlock.EYE)) {
            meta |= 4;
        }

        return meta;
    }

    @Override
    protected StateContainer createBlockState() {
        return new StateContainer(this, new Property[] {PortalFrameBlock.FACING, PortalFrameBlock.EYE});
    }

    static {
        // Limiting FACING to the horizontal plane keeps every value within the two facing bits of
        // the metadata.
        FACING = DirectionProperty.create("facing", (Predicate) Direction.Plane.HORIZONTAL);
        EYE = BooleanProperty.create("eye");
    }
}
