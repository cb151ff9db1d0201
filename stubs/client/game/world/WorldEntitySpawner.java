// Stand-in for the game's spawning of a chunk's first animals when a level source populates it:
// while a tenth-chance draw holds, a group of one of the biome's creatures (by weight) is put on
// the ground of the area.
package client.game.world;

import game.core.entity.CreatureType;
import game.core.entity.Entity;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.biome.Biome;

import java.util.List;
import java.util.Random;

public final class WorldEntitySpawner {
    private WorldEntitySpawner() {
    }

    public static void performWorldGenSpawning(World world, Biome biome, int x, int z, int width, int depth, Random random) {
        List<Biome.SpawnListEntry> entries = biome.getSpawnableList(CreatureType.CREATURE);
        int total = 0;
        for (Biome.SpawnListEntry entry : entries) {
            total += entry.itemWeight;
        }
        while (total > 0 && random.nextFloat() < 0.1F) {
            int pick = random.nextInt(total);
            Biome.SpawnListEntry chosen = entries.get(0);
            for (Biome.SpawnListEntry entry : entries) {
                if ((pick -= entry.itemWeight) < 0) {
                    chosen = entry;
                    break;
                }
            }
            int count = chosen.minGroupCount + random.nextInt(1 + chosen.maxGroupCount - chosen.minGroupCount);
            for (int i = 0; i < count; ++i) {
                // The game keeps a group around one spot and checks each spot; this stub scatters
                // each mob and puts it above any non-air block.
                int bx = x + random.nextInt(width);
                int bz = z + random.nextInt(depth);
                BlockPos pos = new BlockPos(bx, 255, bz);
                while (pos.getY() > 0 && world.isAirBlock(pos.down())) {
                    pos = pos.down();
                }
                try {
                    Entity entity = (Entity) chosen.entityClass.getConstructor(World.class).newInstance(world);
                    entity.setLocationAndAngles(bx + 0.5D, pos.getY(), bz + 0.5D, random.nextFloat() * 360.0F, 0.0F);
                    world.spawnEntityInWorld(entity);
                } catch (ReflectiveOperationException e) {
                    // The game skips just this mob; here all spawning ends.
                    return;
                }
            }
        }
    }
}
