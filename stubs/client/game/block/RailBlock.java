// Stand-in for the game's rail blocks (rail, powered, detector and activator rails): a thin block
// on a solid top that carts run on, whose state holds the rail's shape (flat or sloping, which
// way); kinds of rail (DetectorRailBlock) name their own shape property.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.StateDefinition;
import game.core.util.BlockPos;
import game.core.util.StringSerializable;
import game.core.world.World;

import java.util.Arrays;
import java.util.Collection;

public class RailBlock extends Block {
    public static final Property<Shape> SHAPE = new Property<Shape>("shape", Shape.class) {
        @Override
        public Collection<Shape> getAllowedValues() {
            return Arrays.asList(Shape.values());
        }
    };

    protected final boolean isPowered;

    public RailBlock(Material material) {
        this(material, false);
    }

    protected RailBlock(boolean isPowered) {
        this(Material.CIRCUITS, isPowered);
    }

    private RailBlock(Material material, boolean isPowered) {
        super(material);
        this.isPowered = isPowered;
        // The bounds stay 0.125 high for every shape in this stub; the game's rail raises them to
        // 0.625 for the ascending shapes.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    /** Whether the rail can't curve (powered, detector and activator rails). */
    public boolean isPoweredRail() {
        return isPowered;
    }

    public int getTickDelay(World world) {
        return this.tickRate(world);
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
        return this.getDefaultState().withProperty(SHAPE, Shape.byMetadata(meta));
    }

    public int toMeta(BlockState state) {
        return state.getValue(SHAPE).getMetadata();
    }

    @Override
    protected StateDefinition createStateDefinition() {
        return new StateDefinition(this, SHAPE);
    }

    public static boolean isRail(BlockState state) {
        return state.getBlock() instanceof RailBlock;
    }

    public Property<Shape> getShapeProperty() {
        return SHAPE;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    public enum Shape implements StringSerializable {
        NORTH_SOUTH, EAST_WEST, ASCENDING_EAST, ASCENDING_WEST, ASCENDING_NORTH, ASCENDING_SOUTH, SOUTH_EAST, SOUTH_WEST, NORTH_WEST, NORTH_EAST;

        public boolean isAscending() {
            return name().startsWith("ASCENDING");
        }

        public int getMetadata() {
            return ordinal();
        }

        public static Shape byMetadata(int meta) {
            return meta < 0 || meta >= values().length ? NORTH_SOUTH : values()[meta];
        }
    }
}
