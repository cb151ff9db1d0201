// Stand-in for the game's stained glass pane (the Blocks constant's type): a pane in sixteen colours, by metadata.
package client.game.block;

import app.game.item.DyeColor;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;

/**
 * Only colour is kept; the game's pane also holds its four side connections.
 */
public class BlockStainedGlassPane extends Block {
    public static final EnumProperty<DyeColor> COLOR = EnumProperty.create("color", DyeColor.class);

    public BlockStainedGlassPane(Material material) {
        super(material);
        this.setDefaultState(this.getDefaultState().withProperty(COLOR, DyeColor.WHITE));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, COLOR);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(COLOR, DyeColor.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(COLOR).getMetadata();
    }
}
