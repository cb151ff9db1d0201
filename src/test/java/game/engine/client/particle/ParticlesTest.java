/*
 * Checks particles through the game's effect renderer. A note block powered by an adjacent
 * redstone block emits one rising note particle coloured by its pitch. Water held over a stone
 * roof drips drops that later splash. Each test ticks the game and reads
 * game.effectRenderer.particles, from which particles disappear once they expire.
 */
package game.engine.client.particle;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ParticlesTest {
    @TempDir
    File dir;

    @Test
    void noteBlockSendsUpAShortLivedNoteColouredByItsPitch() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        BlockPos pos = new BlockPos(GameClient.player).up(3);
        world.setBlockState(pos, Blocks.NOTEBLOCK.getDefaultState());
        // The redstone block east of the note block powers it, and the first tick must produce
        // exactly one particle.
        world.setBlockState(pos.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
        game.runTick();
        assertEquals(1, game.effectRenderer.particles.size());
        Particle note = game.effectRenderer.particles.get(0);
        assertInstanceOf(RisingParticle.class, note);
        assertEquals(0.35F, note.red, 1.0E-4F);
        // The expected blue value is negative, checked within 0.01 either way.
        assertEquals(-0.21F, note.blue, 0.01F);
        double y = note.posY;
        game.runTick();
        // posY must grow from one tick to the next, which is what makes the note a rising
        // particle.
        assertTrue(note.posY > y);
        // After the tick that made it, seven more ticks must be enough for the note to expire and
        // leave the list.
        for (int i = 0; i < 6; i++) {
            game.runTick();
        }
        assertTrue(game.effectRenderer.particles.isEmpty());
    }

    @Test
    void waterOverARoofDripsAndTheDropSplashesOnTheGround() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        BlockPos at = new BlockPos(GameClient.player);
        // An 11 by 11 stone layer at y+4 above the player holds a 9 by 9 pool at y+5, kept in by a
        // one-block stone rim.
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                boolean rim = Math.abs(x) == 5 || Math.abs(z) == 5;
                world.setBlockState(at.add(x, 4, z), Blocks.STONE.getDefaultState());
                world.setBlockState(at.add(x, 5, z), (rim ? Blocks.STONE : Blocks.WATER).getDefaultState());
            }
        }
        Particle drop = null;
        for (int i = 0; i < 200 && drop == null; i++) {
            game.runTick();
            // Each tick, the particles are scanned for the first WaterDropParticle, for at most
            // 200 ticks.
            drop = game.effectRenderer.particles.stream().filter(p -> p instanceof WaterDropParticle).findFirst().orElse(null);
        }
        assertNotNull(drop);
        // The drop must already be below the roof layer at y+4, underneath the pool.
        assertTrue(drop.posY < at.getY() + 4);
        // world.particles is cleared so that the later contains check sees only names spawned
        // after this point.
        world.particles.clear();
        // Ticks run until the drop leaves the renderer's list, for at most 400.
        for (int i = 0; i < 400 && game.effectRenderer.particles.contains(drop); i++) {
            game.runTick();
        }
        assertFalse(game.effectRenderer.particles.contains(drop));
        assertTrue(world.particles.contains("water_splash"));
    }
}
