// Stand-in for the game's standing banner: a banner turned to one of 16 rotations.
package client.game.block;

import game.core.block.material.Material;
import game.core.block.property.IntegerProperty;
import game.core.block.state.StateDefinition;

public class BlockStandingBanner extends BlockBanner {
    public static final IntegerProperty ROTATION = IntegerProperty.create("rotation", 0, 15);

    public BlockStandingBanner(Material material) {
        super(material);
    }

    @Override
    protected StateDefinition createStateDefinition() {
        return new StateDefinition(this, ROTATION);
    }
}
