// Stand-in for the game's rail base: a flat block on a solid top, whose shape (straight, sloped or
// curved) is a state property that each kind of rail names; carts run along it.
package game.core.block;

import game.core.block.material.Material;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.util.StringSerializable;
import game.core.world.World;

public abstract class RailBlock extends Block {
    protected final boolean isPowered;

    protected RailBlock(boolean isPowered) {
        super(Material.CIRCUITS);
        this.isPowered = isPowered;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    /** The property that holds the rail's shape. */
    public abstract Property<RailShape> getShapeProperty();

    /** Whether the rail can't curve (powered, detector and activator rails). */
    public boolean isPoweredRail() {
        return isPowered;
    }

    public int getTickDelay(World world) {
        return this.tickRate(world);
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isStableAt(World world, BlockPos pos) {
        return World.hasSolidTopSurface(world, pos.down());
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.fromMeta(meta);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return this.toMeta(state);
    }

    public BlockState fromMeta(int meta) {
        return this.getDefaultState();
    }

    public int toMeta(BlockState state) {
        return 0;
    }

    public enum RailShape implements StringSerializable {
        NORTH_SOUTH(0, "north_south"), EAST_WEST(1, "east_west"), ASCENDING_EAST(2, "ascending_east"),
        ASCENDING_WEST(3, "ascending_west"), ASCENDING_NORTH(4, "ascending_north"), ASCENDING_SOUTH(5, "ascending_south"),
        SOUTH_EAST(6, "south_east"), SOUTH_WEST(7, "south_west"), NORTH_WEST(8, "north_west"), NORTH_EAST(9, "north_east");

        private final int meta;
        private final String name;

        RailShape(int meta, String name) {
            this.meta = meta;
            this.name = name;
        }

        public int getMetadata() {
            return meta;
        }

        public static RailShape byMetadata(int meta) {
            return meta < 0 || meta >= values().length ? NORTH_SOUTH : values()[meta];
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
