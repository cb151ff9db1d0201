// Stand-in for the game's nether fortress piece base: a nether brick box, hollow inside.
package __i.__s.__e.__me.__h;

import client.game.init.Blocks;
import game.core.world.World;

import java.util.Random;

public class FortressPiece extends StructurePiece {
    public FortressPiece(BoundingBox box) {
        super(box);
    }

    @Override
    public boolean addComponentParts(World world, Random random, BoundingBox box) {
        fill(world, box, 0, 0, 0, boundingBox.maxX - boundingBox.minX, boundingBox.maxY - boundingBox.minY, boundingBox.maxZ - boundingBox.minZ,
                Blocks.NETHER_BRICK.getDefaultState(), air());
        return true;
    }
}
