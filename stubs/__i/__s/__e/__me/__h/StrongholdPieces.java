// Stand-in for the game's stronghold pieces: a stone brick stair room, a corridor out of it and,
// at the corridor's end, the portal room (stone bricks round a ring of twelve end portal frames).
package __i.__s.__e.__me.__h;

import client.game.init.Blocks;
import game.core.world.World;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StrongholdPieces {
    /** Resets the piece counts before a new stronghold: the stand-in's layout is fixed, so there are none. */
    public static void reset() {
    }

    private abstract static class Room extends StructurePiece {
        Room(BoundingBox box) {
            super(box);
        }

        @Override
        public boolean addComponentParts(World world, Random random, BoundingBox box) {
            fill(world, box, 0, 0, 0, boundingBox.maxX - boundingBox.minX, boundingBox.maxY - boundingBox.minY, boundingBox.maxZ - boundingBox.minZ,
                    Blocks.STONEBRICK.getDefaultState(), air());
            return true;
        }
    }

    public static class Start extends Room {
        public PortalRoom portalRoom;
        public final List<StructurePiece> pendingPieces = new ArrayList<>();

        public Start(int type, Random random, int x, int z) {
            super(new BoundingBox(x, 64, z, x + 4, 74, z + 4));
        }

        @Override
        public void addChildren(StructurePiece start, List<StructurePiece> pieces, Random random) {
            int length = 5 + random.nextInt(8);
            Corridor corridor = new Corridor(new BoundingBox(boundingBox.minX, 64, boundingBox.maxZ + 1, boundingBox.minX + 4, 68, boundingBox.maxZ + length));
            pieces.add(corridor);
            pendingPieces.add(corridor);
        }
    }

    public static class Corridor extends Room {
        Corridor(BoundingBox box) {
            super(box);
        }

        @Override
        public void addChildren(StructurePiece start, List<StructurePiece> pieces, Random random) {
            PortalRoom room = new PortalRoom(new BoundingBox(boundingBox.minX - 3, 64, boundingBox.maxZ + 1, boundingBox.minX + 7, 71, boundingBox.maxZ + 16));
            pieces.add(room);
            ((Start) start).portalRoom = room;
        }
    }

    public static class PortalRoom extends Room {
        PortalRoom(BoundingBox box) {
            super(box);
        }

        @Override
        public boolean addComponentParts(World world, Random random, BoundingBox box) {
            super.addComponentParts(world, random, box);
            for (int i = 0; i < 3; i++) {
                // All twelve frames keep the block's default state, so they face one way and hold
                // no eye. The game's portal room turns each frame towards the ring's centre and
                // may put an eye in some of them.
                setBlock(world, Blocks.END_PORTAL_FRAME.getDefaultState(), 4 + i, 3, 8, box);
                setBlock(world, Blocks.END_PORTAL_FRAME.getDefaultState(), 4 + i, 3, 12, box);
                setBlock(world, Blocks.END_PORTAL_FRAME.getDefaultState(), 3, 3, 9 + i, box);
                setBlock(world, Blocks.END_PORTAL_FRAME.getDefaultState(), 7, 3, 9 + i, box);
            }
            return true;
        }
    }
}
