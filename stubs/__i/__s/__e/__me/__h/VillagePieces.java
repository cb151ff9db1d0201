// Stand-in for the game's village pieces: a well in the middle, a gravel path out of it to each side,
// and a house (cobblestone floor, plank walls, hollow, a wooden door of two blocks in the wall facing the
// path, a villager inside) at the end of each path while the village's house allowance lasts; paths
// follow the ground, the well and houses sit on its average height.
package __i.__s.__e.__me.__h;

import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.biome.BiomeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VillagePieces {
    /** A kind of house, its weight and how many more the village may have. */
    public static class PieceWeight {
        public final int weight;
        public int limit;

        public PieceWeight(int weight, int limit) {
            this.weight = weight;
            this.limit = limit;
        }
    }

    /** The houses of a village of that size: two to four, one more for each size step. */
    public static List<PieceWeight> getPieceWeights(Random random, int size) {
        List<PieceWeight> weights = new ArrayList<>();
        // Only one house kind is listed. Every house in the village is the same small house, where
        // the game's list has several kinds, each with its own weight and limit.
        weights.add(new PieceWeight(20, 2 + size + random.nextInt(3)));
        return weights;
    }

    private abstract static class Settled extends StructurePiece {
        private boolean settled;

        Settled(BoundingBox box) {
            super(box);
        }

        @Override
        public boolean addComponentParts(World world, Random random, BoundingBox box) {
            if (!settled) {
                if (!settleOnGround(world, box)) {
                    return true;
                }
                settled = true;
            }
            build(world, box);
            return true;
        }

        abstract void build(World world, BoundingBox box);
    }

    public static class Start extends Settled {
        public final List<StructurePiece> pendingEnds = new ArrayList<>();
        public final List<StructurePiece> pendingSides = new ArrayList<>();
        private final List<PieceWeight> weights;

        public Start(BiomeProvider biomes, int type, Random random, int x, int z, List<PieceWeight> weights, int size) {
            super(new BoundingBox(x, 64, z, x + 5, 67, z + 5));
            this.weights = weights;
        }

        @Override
        public void addChildren(StructurePiece start, List<StructurePiece> pieces, Random random) {
            int cx = boundingBox.minX + 2, cz = boundingBox.minZ + 2;
            int[][] sides = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
            for (int[] side : sides) {
                int length = 8 + random.nextInt(8);
                int x0 = side[0] > 0 ? boundingBox.maxX + 1 : side[0] < 0 ? boundingBox.minX - length : cx;
                int z0 = side[1] > 0 ? boundingBox.maxZ + 1 : side[1] < 0 ? boundingBox.minZ - length : cz;
                Path path = new Path(new BoundingBox(x0, 64, z0, side[0] != 0 ? x0 + length - 1 : x0 + 2, 64, side[1] != 0 ? z0 + length - 1 : z0 + 2), side);
                pieces.add(path);
                pendingEnds.add(path);
            }
        }

        /** Takes one house from the allowance; false when it is used up. */
        boolean takeHouse() {
            for (PieceWeight weight : weights) {
                if (weight.limit > 0) {
                    weight.limit--;
                    return true;
                }
            }
            return false;
        }

        @Override
        void build(World world, BoundingBox box) {
            fill(world, box, 0, 0, 0, 5, 3, 5, Blocks.COBBLESTONE.getDefaultState(), Blocks.WATER.getDefaultState());
        }
    }

    public static class Path extends StructurePiece {
        private final int[] side;

        Path(BoundingBox box, int[] side) {
            super(box);
            this.side = side;
        }

        @Override
        public void addChildren(StructurePiece start, List<StructurePiece> pieces, Random random) {
            if (((Start) start).takeHouse()) {
                int x = side[0] > 0 ? boundingBox.maxX + 1 : side[0] < 0 ? boundingBox.minX - 5 : boundingBox.minX - 1;
                int z = side[1] > 0 ? boundingBox.maxZ + 1 : side[1] < 0 ? boundingBox.minZ - 5 : boundingBox.minZ - 1;
                pieces.add(new House(new BoundingBox(x, 64, z, x + 4, 68, z + 4), side));
            }
        }

        @Override
        public boolean addComponentParts(World world, Random random, BoundingBox box) {
            for (int x = boundingBox.minX; x <= boundingBox.maxX; x++) {
                for (int z = boundingBox.minZ; z <= boundingBox.maxZ; z++) {
                    BlockPos ground = world.getPrecipitationHeight(new BlockPos(x, 0, z)).down();
                    if (box.isVecInside(ground) && world.getBlockState(ground).getMaterial().isSolid()) {
                        world.setBlockState(ground, Blocks.GRAVEL.getDefaultState(), 2);
                    }
                }
            }
            return true;
        }
    }

    public static class House extends Settled {
        private final int[] side;
        private boolean villagerSpawned;

        House(BoundingBox box, int[] side) {
            super(box);
            this.side = side;
        }

        @Override
        void build(World world, BoundingBox box) {
            fill(world, box, 0, 0, 0, 4, 4, 4, Blocks.PLANKS.getDefaultState(), air());
            fill(world, box, 0, 0, 0, 4, 0, 4, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState());
            int x = side[0] > 0 ? 0 : side[0] < 0 ? 4 : 2;
            int z = side[1] > 0 ? 0 : side[1] < 0 ? 4 : 2;
            setBlock(world, Blocks.WOODEN_DOOR.getDefaultState(), x, 1, z, box);
            setBlock(world, Blocks.WOODEN_DOOR.getDefaultState(), x, 2, z, box);
            BlockPos home = new BlockPos(boundingBox.minX + 2, boundingBox.minY + 1, boundingBox.minZ + 2);
            if (!villagerSpawned && box.isVecInside(home)) {
                villagerSpawned = true;
                client.game.entity.passive.Villager villager = new client.game.entity.passive.Villager(world);
                villager.setLocationAndAngles(home.getX() + 0.5D, home.getY(), home.getZ() + 0.5D, 0.0F, 0.0F);
                world.spawnEntityInWorld(villager);
            }
        }
    }
}
