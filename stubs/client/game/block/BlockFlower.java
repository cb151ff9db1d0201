// Stand-in for the game's BlockFlower type, under which the Blocks constants hold the yellow and the
// red flower: the first commit's BaseFlowerBlock with its colour (the dandelion's, the others').
package client.game.block;

import __i.__s.__n.BaseFlowerBlock;

public abstract class BlockFlower extends BaseFlowerBlock {
    public static class Yellow extends BlockFlower {
        @Override
        public FlowerColor getColor() {
            return FlowerColor.YELLOW;
        }
    }

    public static class Red extends BlockFlower {
        @Override
        public FlowerColor getColor() {
            return FlowerColor.RED;
        }
    }
}
