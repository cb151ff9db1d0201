// Stand-in for the game's coloured block (the stained hardened clay): its colour (COLOR) is in its
// state, by metadata (15 less the dye's damage), white by default.
package app.game.block;

import app.game.item.DyeColor;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;

public class ColoredBlock extends Block {
    public static final EnumProperty<DyeColor> COLOR = EnumProperty.create("color", DyeColor.class);

    public ColoredBlock(Material material) {
        super(material);
        this.setDefaultState(this.getDefaultState().withProperty(COLOR, DyeColor.WHITE));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, COLOR);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        for (DyeColor color : DyeColor.values()) {
            if (15 - color.getDyeDamage() == meta) {
                return this.getDefaultState().withProperty(COLOR, color);
            }
        }
        return this.getDefaultState();
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return 15 - state.getValue(COLOR).getDyeDamage();
    }
}
