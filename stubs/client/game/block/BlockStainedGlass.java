// Stand-in for the game's stained glass: glass (PortalFrameVariantBlock, the glass-like block) in sixteen colours, by metadata.
package client.game.block;

import app.game.item.DyeColor;
import game.core.block.PortalFrameVariantBlock;
import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;

public class BlockStainedGlass extends PortalFrameVariantBlock {
    public static final EnumProperty<DyeColor> COLOR = EnumProperty.create("color", DyeColor.class);

    public BlockStainedGlass(Material material) {
        super(material, false);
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
