/*
 * Defines an abstract wooden block that records an axis in its placed state, taken from the face
 * it was placed against, and that marks nearby leaves for a decay check when it is broken. The
 * nested enum turns a direction axis into the stored value, and the static AXIS property carries
 * that value on the block state.
 */
package game.core.block;

import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.entity.LivingEntity;
import game.core.sound.SoundType;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.StringSerializable;
import game.core.world.World;

public abstract class LogBlock extends Block {
    public enum LogAxis implements StringSerializable {
        X("x"),
        Y("y"),
        Z("z"),
        NONE("none");

        private final String serializedName;

        LogAxis(String v) {
            this.serializedName = v;
        }

        public String getName() {
            return this.serializedName;
        }

        @Override
        public String toString() {
            return this.serializedName;
        }

        /**
         * An axis other than X, Y or Z maps to NONE.
         */
        public static LogBlock.LogAxis fromAxis(Direction.Axis v) {
            switch (v) {
                case X:
                    return X;
                case Y:
                    return Y;
                case Z:
                    return Z;
                default:
                    return NONE;
            }
        }
    }
    public static final EnumProperty<LogBlock.LogAxis> AXIS;

    static {
        AXIS = EnumProperty.create("axis", LogBlock.LogAxis.class);
    }

    /**
     * The default state is the inherited baseState; the axis is only set at placement.
     */
    public LogBlock() {
        super(Material.WOOD);
        setSoundType(SoundType.WOOD);
        setHardness(2.0f);
        setDefaultState(baseState);
    }

    @Override
    public void breakBlock(World tickingtracker, BlockPos tickingTile, BlockState tickingBlock) {
        // The loaded check reaches one block past the scan radius, an 11x11x11 cube around the
        // broken log versus the 9x9x9 cube scanned below, so every read stays in loaded terrain.
        // If any part is unloaded, no leaves are flagged.
        int loadedRadius = 4 + 1;
        if (tickingtracker.isAreaLoaded(tickingTile.add(-loadedRadius, -loadedRadius, -loadedRadius), tickingTile.add(loadedRadius, loadedRadius, loadedRadius))) {
            int radius = 4;
            // Flag surrounding leaves that are not yet marked for a decay check
            for (BlockPos tileItr : (Iterable<BlockPos>) (Iterable) BlockPos.getAllInBox(tickingTile.add(-radius, -radius, -radius), tickingTile.add(radius, radius, radius))) {
                BlockState blockItr = tickingtracker.getBlockState(tileItr);
                // Only leaves whose decay flag is still false are rewritten, so leaves that are
                // already flagged cause no extra update.
                if (blockItr.getBlock().getMaterial() == Material.LEAVES && !(Boolean) blockItr.getValue((Property) DecayableLeaves.CHECK_DECAY)) {
                    BlockState ticItr = blockItr.withProperty((Property) DecayableLeaves.CHECK_DECAY, true);
                    tickingtracker.setBlockState(tileItr, ticItr, 4);
                }
            }
        }
    }

    @Override
    public BlockState getStateForPlacement(World procBuilder, BlockPos tickingTile, Direction defAnim, float limbSwing, float limbSwingAmount, float partialTicks, int defaultAnimSpeed, LivingEntity controller) {
        // The axis comes from the direction of the clicked face, so two opposite faces give the
        // same value.
        return super.getStateForPlacement(procBuilder, tickingTile, defAnim, limbSwing, limbSwingAmount, partialTicks, defaultAnimSpeed, controller)
                .withProperty(
                        AXIS,
                        LogBlock.LogAxis.fromAxis(defAnim.getAxis())
                );
    }
}
