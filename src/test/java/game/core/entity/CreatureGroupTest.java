/*
 * Checks that, for each CreatureType, the spawn lists of the biome under the player hold only that
 * type's entity class or its subclasses, and that the creature list there is not empty.
 */
package game.core.entity;

import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.biome.Biome;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** The spawn creature types are the creature groups that a biome keeps its spawn lists by. */
class CreatureGroupTest {
    @TempDir
    File dir;

    @Test
    void eachTypeGetsTheBiomesListOfItsOwnKind() {
        Main.start(dir, false);
        Biome biome = GameClient.world.getBiome(new BlockPos(GameClient.player));
        assertFalse(biome.getSpawnableList(CreatureType.CREATURE).isEmpty(), "the plains keep animals");
        for (CreatureType type : CreatureType.values()) {
            for (Biome.SpawnListEntry entry : biome.getSpawnableList(type)) {
                // isAssignableFrom also accepts subclasses of the type's class.
                assertTrue(type.getEntityClass().isAssignableFrom(entry.entityClass), type + ": " + entry.entityClass);
            }
        }
    }
}
