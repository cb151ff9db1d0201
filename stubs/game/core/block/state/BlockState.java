// Stand-in for the game's block state: one block with its property values, as the world stores it
// at a position. Each form of the property calls that the files make is here.
package game.core.block.state;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.Property;

public interface BlockState extends PathGraph, Trace, core.render.model.state.QuadState {
    @Override
    <T extends Comparable<T>, V extends T> BlockState withProperty(Property<T> property, V value);

    @Override
    <T extends Comparable<T>> BlockState cycleProperty(Property<T> property);

    default <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        return withProperty(property, value);
    }

    default <T extends Comparable<T>, V extends T> BlockState with(Property<T> property, V value) {
        return withProperty(property, value);
    }

    default <T extends Comparable<T>, V extends T> BlockState withValue(Property<T> property, V value) {
        return withProperty(property, value);
    }

    /** That dirt block of the dirt kind given (the taiga's podzol and coarse dirt tops). */
    default BlockState withBlocks(Block block, app.game.block.DirtBlock.Type kind) {
        return block.getDefaultState().withProperty(app.game.block.DirtBlock.VARIANT, kind);
    }

    /** The block (getState and getType are its other names). */
    default Block getState() {
        return getBlock();
    }

    default Block getType() {
        return getBlock();
    }

    /** The block as the registry of its states (the render context's name). */
    default Block getRegistry() {
        return getBlock();
    }

    default <T extends Comparable<T>> T get(Property<T> property) {
        return getValue(property);
    }

    /** The colour that the state is drawn in at pos (white: its texture as it is; the stand-in has no biome tints). */
    default int getWeakPower(game.core.util.BlockPos pos) {
        return 0xFFFFFF;
    }

    /** The fluid in the block: its type is the block's material (a liquid's, or none). */
    default FluidState getFluid() {
        return new FluidState(getMaterial());
    }

    default Material getMaterial() {
        return getBlock().getMaterial();
    }
}
