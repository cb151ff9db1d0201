// Stand-in for the game's door block type (liquids do not flow into doors): open or shut (each block of
// a door keeps its own state; toggling a door sets the blocks of its column); an open door stops nothing.
// Breaking a door block takes the door blocks above and below it with it. Its item places the whole door,
// both blocks, on a solid top; a right click opens or shuts it.
package game.core.block;

import game.core.block.material.Material;
import game.core.block.property.BooleanProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.world.BlockAccess;
import game.core.world.World;

public class DoorBlock extends Block {
    public static final BooleanProperty OPEN = BooleanProperty.create("open");

    public DoorBlock(Material material) {
        super(material);
        this.setDefaultState(this.getDefaultState().withProperty(OPEN, false));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, OPEN);
    }

    public static boolean isOpen(BlockAccess world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        return state.getBlock() instanceof DoorBlock && state.getValue(OPEN);
    }

    /** Opens or shuts the door whose block is at pos (the door blocks above and below it too). */
    public void toggle(game.core.world.Level world, BlockPos pos, boolean open) {
        while (world.getBlockState(pos.down()).getBlock() instanceof DoorBlock) {
            pos = pos.down();
        }
        for (; world.getBlockState(pos).getBlock() instanceof DoorBlock; pos = pos.up()) {
            world.setBlockState(pos, world.getBlockState(pos).withProperty(OPEN, open), 3);
        }
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, game.core.entity.player.Player player, game.core.util.Direction side, float hitX, float hitY, float hitZ) {
        this.toggle(world, pos, !state.getValue(OPEN));
        return true;
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        super.breakBlock(world, pos, state);
        for (BlockPos next : new BlockPos[]{pos.up(), pos.down()}) {
            if (world.getBlockState(next).getBlock() == this) {
                world.setBlockToAir(next);
            }
        }
    }

    /** A door stands on a solid top, with room for its upper half above. */
    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        return pos.getY() < 255 && World.hasSolidTopSurface(world, pos.down()) && super.canPlaceBlockAt(world, pos) && super.canPlaceBlockAt(world, pos.up());
    }

    /** The door's item puts the upper half above the lower one. */
    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, game.core.entity.LivingEntity placer, client.game.item.ItemStack stack) {
        world.setBlockState(pos.up(), state, 2);
    }

    @Override
    public boolean isPassable(BlockAccess world, BlockPos pos) {
        return isOpen(world, pos);
    }

    @Override
    public BoundingBox getCollisionBoundingBox(World world, BlockPos pos, BlockState state) {
        return state.getValue(OPEN) ? null : super.getCollisionBoundingBox(world, pos, state);
    }
}
