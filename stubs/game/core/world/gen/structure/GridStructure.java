// Stand-in for the placement of the structures whose generators are not in the project (mineshafts,
// ocean monuments, woodland mansions): one candidate chunk per square region of `spacing` chunks,
// offset at random within spacing - separation, seeded from the world's seed, the region and the
// structure's salt, where the chunk's centre has one of the structure's biomes (if it names any); such
// a start has no pieces (nothing is built), but is saved and located.
package game.core.world.gen.structure;

import __i.__s.__e.__me.__h.StructureFeature;
import __i.__s.__e.__me.__h.StructureStart;
import game.core.util.BlockPos;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public abstract class GridStructure extends StructureFeature {
    private final String name;
    private final int spacing;
    private final int separation;
    private final int salt;
    /** The biome ids a start needs at its chunk's centre (none: any biome). */
    protected int[] biomeIds = new int[0];

    protected GridStructure(String name, int spacing, int separation, int salt, Map<String, String> options) {
        this.name = name;
        this.spacing = Math.max(separation + 1, __i.__s.__r.NumberParser.parseInt(options.get("spacing"), spacing, 1));
        this.separation = separation;
        this.salt = salt;
    }

    protected GridStructure(String name, int spacing, int separation, int salt) {
        this(name, spacing, separation, salt, new HashMap<>());
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    protected boolean isFeatureChunk(int chunkX, int chunkZ) {
        int regionX = Math.floorDiv(chunkX, spacing);
        int regionZ = Math.floorDiv(chunkZ, spacing);
        Random random = world.setRandomSeed(regionX, regionZ, salt);
        if (chunkX != regionX * spacing + random.nextInt(spacing - separation) || chunkZ != regionZ * spacing + random.nextInt(spacing - separation)) {
            return false;
        }
        int id = world.getBiome(new BlockPos(chunkX * 16 + 8, 64, chunkZ * 16 + 8)).biomeId;
        for (int allowed : biomeIds) {
            if (allowed == id) {
                return true;
            }
        }
        return biomeIds.length == 0;
    }

    @Override
    protected StructureStart createStart(int chunkX, int chunkZ) {
        return new PlacedStart(chunkX, chunkZ);
    }

    /** A start with no pieces, over its chunk's columns. */
    private static class PlacedStart extends StructureStart {
        PlacedStart(int chunkX, int chunkZ) {
            super(chunkX, chunkZ);
            updateBounds();
        }
    }
}
