// Stand-in for the game's block base that faces one of the four horizontal directions.
package app.game.block;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.DirectionProperty;
import game.core.util.Direction;

public abstract class DirectionalBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", Direction.Plane.HORIZONTAL);

    protected DirectionalBlock(Material material) {
        super(material);
    }
}
