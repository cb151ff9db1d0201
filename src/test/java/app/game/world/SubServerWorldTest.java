package app.game.world;

import client.main.Main;
import game.core.client.GameClient;
import game.core.village.VillageCollection;
import game.core.world.World;
import game.core.world.WorldBorder;
import game.engine.world.storage.SaveHandler;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class SubServerWorldTest {
    @TempDir
    File dir;

    @AfterEach
    void overworld() {
        System.clearProperty("world.dimension");
        System.clearProperty("world.seed");
    }

    private GameClient game;

    private SubServerWorld startIn(int dimension) {
        System.setProperty("world.dimension", Integer.toString(dimension));
        System.setProperty("world.seed", "42");
        game = Main.start(dir, false);
        return assertInstanceOf(SubServerWorld.class, GameClient.world);
    }

    @Test
    void theNetherStartsOverTheOverworldsLevelDataScoreboardAndSavedData() throws Exception {
        SubServerWorld nether = startIn(-1);
        assertInstanceOf(NetherDimension.class, nether.provider);
        assertEquals(42L, nether.getSeed(), "the overworld's seed");
        assertSame(game.server, nether.getServer());
        assertSame(game.server.getScoreboard(), nether.getScoreboard());
        // The nether's villages are saved data of their own name in the storage the overworld keeps.
        assertSame(nether.villages, nether.getDataStorage().get(VillageCollection.class, "villages_nether"));
        assertSame(((World) field(nether, "sourceWorld")).villages, nether.getDataStorage().get(VillageCollection.class, "villages"));
        ((World) field(nether, "sourceWorld")).getWorldBorder().setCenter(800, 80);
        assertEquals(100, nether.getWorldBorder().getCenterX(), "the nether's border centre is an eighth of the overworld's");
        assertEquals(10, nether.getWorldBorder().getCenterZ());
    }

    @Test
    void theBordersChangesReachTheSubWorldButNotTheOtherWay() throws Exception {
        SubServerWorld end = startIn(1);
        WorldBorder source = ((World) field(end, "sourceWorld")).getWorldBorder();
        source.setCenter(80, -16);
        source.setSize(1000);
        source.setWarningTime(30);
        source.setWarningDistance(9);
        source.setDamageAmount(0.5);
        source.setDamageBuffer(2);
        WorldBorder border = end.getWorldBorder();
        assertEquals(80, border.getCenterX());
        assertEquals(-16, border.getCenterZ());
        assertEquals(1000, border.getSize());
        assertEquals(30, border.getWarningTime());
        assertEquals(9, border.getWarningDistance());
        assertEquals(0.5, border.getDamageAmount());
        assertEquals(2, border.getDamageBuffer());
        source.setTransition(1000, 10, 50L);
        Thread.sleep(80L);
        assertEquals(10, border.getSize(), "shrunk with the source's");
        border.setSize(5);
        assertNotEquals(5, source.getSize());
    }

    @Test
    void itSavesWithoutTheSessionLockWhileTheOverworldCannot() throws Exception {
        SubServerWorld nether = startIn(-1);
        World overworld = (World) field(nether, "sourceWorld");
        new SaveHandler(dir, "world", true);
        File saves = new File(dir, "world");
        assertThrows(java.io.IOException.class, () -> overworld.saveChunks(saves), "another handler took the lock");
        nether.setBlockState(new game.core.util.BlockPos(5, 60, 5), client.game.init.Blocks.GLOWSTONE.getDefaultState(), 2);
        nether.saveChunks(saves);
        assertTrue(new File(dir, "world/DIM-1/c.0.0.dat").isFile());
    }

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = SubServerWorld.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
