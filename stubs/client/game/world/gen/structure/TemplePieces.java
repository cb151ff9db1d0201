// Stand-in for the game's temple pieces: the desert pyramid (sandstone, 21x15x21, stepped), the
// jungle temple (mossy cobblestone, 12x10x15) and the swamp hut (planks on log stilts, 7x7x9), each
// a plain building set on the average ground height under it, hollow inside.
package client.game.world.gen.structure;

import __i.__s.__e.__me.__h.BoundingBox;
import __i.__s.__e.__me.__h.StructurePiece;
import client.game.init.Blocks;
import game.core.block.state.BlockState;
import game.core.world.World;

import java.util.Random;

public class TemplePieces {
    private abstract static class Building extends StructurePiece {
        private boolean settled;

        Building(int x, int z, int width, int height, int depth) {
            super(new BoundingBox(x, 64, z, x + width - 1, 64 + height - 1, z + depth - 1));
        }

        @Override
        public boolean addComponentParts(World world, Random random, BoundingBox box) {
            if (!settled) {
                if (!settleOnGround(world, box)) {
                    return true;
                }
                settled = true;
            }
            // Each build here only fills boxes of stone, wood and air, so these temples hold no
            // chests or loot and set no traps, and the hut gets no witch, unlike the game's
            // temples, which add these.
            build(world, box);
            return true;
        }

        abstract void build(World world, BoundingBox box);

        int width() {
            return boundingBox.maxX - boundingBox.minX;
        }

        int height() {
            return boundingBox.maxY - boundingBox.minY;
        }

        int depth() {
            return boundingBox.maxZ - boundingBox.minZ;
        }
    }

    public static class DesertPyramid extends Building {
        public DesertPyramid(Random random, int x, int z) {
            super(x, z, 21, 15, 21);
        }

        @Override
        void build(World world, BoundingBox box) {
            BlockState sandstone = Blocks.SANDSTONE.getDefaultState();
            for (int step = 0; step <= 9; step++) {
                fill(world, box, step, step, step, width() - step, step, depth() - step, sandstone, step == 0 ? sandstone : air());
            }
            fill(world, box, 1, 1, 1, width() - 1, 4, depth() - 1, sandstone, air());
        }
    }

    public static class JunglePyramid extends Building {
        public JunglePyramid(Random random, int x, int z) {
            super(x, z, 12, 10, 15);
        }

        @Override
        void build(World world, BoundingBox box) {
            fill(world, box, 0, 0, 0, width(), height(), depth(), Blocks.MOSSY_COBBLESTONE.getDefaultState(), air());
        }
    }

    public static class SwampHut extends Building {
        public SwampHut(Random random, int x, int z) {
            super(x, z, 7, 7, 9);
        }

        @Override
        void build(World world, BoundingBox box) {
            for (int x : new int[]{1, width() - 1}) {
                for (int z : new int[]{1, depth() - 1}) {
                    fill(world, box, x, 0, z, x, 2, z, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState());
                }
            }
            fill(world, box, 1, 3, 1, width() - 1, height(), depth() - 1, Blocks.PLANKS.getDefaultState(), air());
        }
    }
}
