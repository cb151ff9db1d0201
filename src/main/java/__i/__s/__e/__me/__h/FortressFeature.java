/*
 * Picks at most one fortress chunk per 16-by-16-chunk region and builds its layout. isFeatureChunk
 * seeds the shared random from the region and level seed. Start then grows pieces outward from a
 * bridge start piece, fixes the bounding box and calls moveInside.
 */
package __i.__s.__e.__me.__h;

import com.google.common.collect.Lists;

import game.core.world.Level;
import __i.__s.__e.__mj.Tier;
import __i.__s.__z.__mk.Crossing;
import __i.__s.__z.__mk.Stairs;
import __i.__s.__z.__mk.Straight;
import __i.__s.__z.__mk.Throne;

import java.util.List;
import java.util.Random;

public class FortressFeature extends StructureFeature {

    /**
     * getSpawnEntries returns this list itself, so callers share it and can change it.
     */
    private List<Tier.Entry> spawnEntries = Lists.newArrayList();

    public FortressFeature() {
        this.spawnEntries.add(new Tier.Entry(Straight.class, 10, 2, 3));
        this.spawnEntries.add(new Tier.Entry(Crossing.class, 5, 4, 4));
        this.spawnEntries.add(new Tier.Entry(Stairs.class, 10, 4, 4));
        this.spawnEntries.add(new Tier.Entry(Throne.class, 3, 4, 4));
    }

    @Override
    public String getName() {
        return "Fortress";
    }

    public List<Tier.Entry> getSpawnEntries() {
        return this.spawnEntries;
    }

    @Override
    protected boolean isFeatureChunk(int x, int z) {
        // The arithmetic shift groups chunks into regions of 16. For example, x = 37 falls in
        // region 2, which covers chunks 32 to 47, and x = -1 falls in region -1.
        int xx = x >> 4;
        int zz = z >> 4;
        this.random.setSeed(xx ^ zz << 4 ^ this.level.getSeed());
        // The first draw is thrown away. The later draws must stay in this order, because the x
        // offset is drawn before the z offset.
        this.random.nextInt();
        if (this.random.nextInt(3) != 0) {
            return false;
        } else if (x != (xx << 4) + 4 + this.random.nextInt(8)) {
            return false;
        } else {
            return z == (zz << 4) + 4 + this.random.nextInt(8);
        }
    }

    @Override
    protected StructureStart createStart(int x, int z) {
        return new FortressFeature.Start(this.level, this.random, x, z);
    }

    public static class Start extends StructureStart {
        public Start() {
        }

        public Start(Level level, Random random, int x, int z) {
            super(x, z);
            // Turns chunk coordinates into block coordinates and adds 2, so chunk 3 becomes block
            // 50.
            FortressPieces.BridgeStart bridgeStart = new FortressPieces.BridgeStart(random, (x << 4) + 2, (z << 4) + 2);
            this.pieces.add(bridgeStart);
            bridgeStart.addChildren(bridgeStart, this.pieces, random);
            // This is the start piece's own list, so the loop sees whatever addChildren leaves in
            // it.
            List<FortressPiece> list = bridgeStart.pendingChildren;

            // expand pending pieces in random order until none are left
            while(!list.isEmpty()) {
                int i = random.nextInt(list.size());
                FortressPiece fortressPiece = list.remove(i);
                fortressPiece.addChildren(bridgeStart, this.pieces, random);
            }

            this.calculateBoundingBox();
            this.moveInside(level, random, 48, 70);
        }
    }
}
