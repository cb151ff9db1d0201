// Stand-in for the double plants' kinds under the names the sunflower plains use (BlockDoublePlant.PlantType; the variant biome: GRASS).
package app.game.block;

import client.game.block.BlockDoublePlant;

public class PlantBlock {
    public static class PlantType {
        public static final BlockDoublePlant.PlantType grass = BlockDoublePlant.PlantType.GRASS;
        public static final BlockDoublePlant.PlantType GRASS = grass;
        public static final BlockDoublePlant.PlantType sunflower = BlockDoublePlant.PlantType.SUNFLOWER;
    }
}
