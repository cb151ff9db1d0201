/*
 * Places a mob spawner set to Giant at (2,4,2), runs 25 ticks and collects the GiantMob entities
 * it produced. With a fixed seed on the world's random source the run yields four giants, whose
 * health, size and attributes are checked along with the attribute map's lookups and dirty set. A
 * stone roof over the spawner area makes the same run produce none.
 */
package game.base.entity.monster;

import client.game.init.Blocks;
import client.game.tileentity.MobSpawnerTileEntity;
import client.main.Main;
import game.base.entity.SharedAttributes;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class MobsTest {
    @TempDir
    File dir;

    private List<GiantMob> spawnGiants(GameClient game, World world) {
        BlockPos spawner = new BlockPos(2, 4, 2);
        world.setBlockState(spawner, Blocks.MOB_SPAWNER.getDefaultState());
        ((MobSpawnerTileEntity) world.getTileEntity(spawner)).getSpawnerLogic().setEntityName("Giant");
        for (int i = 0; i < 25; i++) {
            game.runTick();
        }
        return world.loadedEntityList.stream().filter(e -> e instanceof GiantMob).map(e -> (GiantMob) e).collect(Collectors.toList());
    }

    @Test
    void spawnerMakesGiantsUnderTheSkyWithTheirAttributes() {
        GameClient game = Main.start(dir, false);
        // Seed 3 fixes the world's random draws, so the exact count of four repeats from run to
        // run.
        GameClient.world.rand.setSeed(3L);
        List<GiantMob> giants = spawnGiants(game, GameClient.world);
        assertEquals(4, giants.size());
        GiantMob giant = giants.get(0);
        assertEquals(100.0F, giant.health);
        assertEquals(3.6F, giant.width, 1.0E-5F);
        assertEquals(11.7F, giant.height, 1.0E-5F);
        assertEquals(50.0D, giant.getAttribute(SharedAttributes.attackDamage).getValue());
        // Both names resolve to the same max-health instance, so the map accepts either name.
        assertSame(giant.getAttribute(SharedAttributes.maxHealth), giant.getAttributeMap().getAttributeInstanceByName("MAX HEALTH"));
        assertSame(giant.getAttribute(SharedAttributes.maxHealth), giant.getAttributeMap().getAttributeInstanceByName("generic.maxHealth"));
        // Movement speed is in the dirty set while attack damage is not, even though attack damage
        // reads 50.
        assertTrue(giant.getAttributeMap().getDirtyAttributes().contains(giant.getAttribute(SharedAttributes.movementSpeed)));
        assertFalse(giant.getAttributeMap().getDirtyAttributes().contains(giant.getAttribute(SharedAttributes.attackDamage)));
    }

    @Test
    void giantsShunTheDark() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        // A 13 by 13 stone layer at y 20, from −4 to 8 on x and z, covers the spawner at (2,4,2)
        // with six blocks of margin on every side.
        for (int x = -4; x <= 8; x++) {
            for (int z = -4; z <= 8; z++) {
                world.setBlockState(new BlockPos(x, 20, z), Blocks.STONE.getDefaultState());
            }
        }
        assertTrue(spawnGiants(game, world).isEmpty());
    }
}
