// Stand-in for the game's nether fortress pieces: a bridge crossing (the start) with a bridge of
// 10-19 blocks out of each side, each ending in a corridor room.
package __i.__s.__e.__me.__h;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FortressPieces {
    public static class BridgeStart extends FortressPiece {
        public final List<FortressPiece> pendingChildren = new ArrayList<>();

        public BridgeStart(Random random, int x, int z) {
            super(new BoundingBox(x, 64, z, x + 6, 70, z + 6));
        }

        /**
         * The game's fortress start draws its next pieces at random by weight from lists of piece
         * kinds. This stub always adds one straight bridge out of each of the four sides.
         */
        @Override
        public void addChildren(StructurePiece start, List<StructurePiece> pieces, Random random) {
            int[][] sides = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
            for (int[] side : sides) {
                int length = 10 + random.nextInt(10);
                int x0 = side[0] > 0 ? boundingBox.maxX + 1 : side[0] < 0 ? boundingBox.minX - length : boundingBox.minX + 1;
                int z0 = side[1] > 0 ? boundingBox.maxZ + 1 : side[1] < 0 ? boundingBox.minZ - length : boundingBox.minZ + 1;
                Bridge bridge = new Bridge(new BoundingBox(x0, 64, z0, side[0] != 0 ? x0 + length - 1 : x0 + 4, 68, side[1] != 0 ? z0 + length - 1 : z0 + 4), side);
                pieces.add(bridge);
                pendingChildren.add(bridge);
            }
        }
    }

    public static class Bridge extends FortressPiece {
        private final int[] side;

        Bridge(BoundingBox box, int[] side) {
            super(box);
            this.side = side;
        }

        @Override
        public void addChildren(StructurePiece start, List<StructurePiece> pieces, Random random) {
            int x = side[0] > 0 ? boundingBox.maxX + 1 : side[0] < 0 ? boundingBox.minX - 7 : boundingBox.minX - 1;
            int z = side[1] > 0 ? boundingBox.maxZ + 1 : side[1] < 0 ? boundingBox.minZ - 7 : boundingBox.minZ - 1;
            pieces.add(new FortressPiece(new BoundingBox(x, 64, z, x + 6, 71, z + 6)));
        }
    }
}
