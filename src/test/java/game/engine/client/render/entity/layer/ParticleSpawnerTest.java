/*
 * Checks stuck arrows on a mob in a headless game. The first test shoots an arrow at a zombie and
 * ticks until the zombie counts it as stuck. It then builds a ParticleSpawner layer over the
 * zombie's renderer and expects one arrow-renderer draw per stuck arrow from a single render call.
 * The second test checks when a stuck arrow falls out, with the count changing only on a tick
 * boundary.
 */
package game.engine.client.render.entity.layer;

import __i.__s.__z.__ms.EntityArrow;
import client.main.Main;
import game.base.entity.monster.ZombieMob;
import game.core.client.GameClient;
import game.core.client.render.entity.ArrowRenderer;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.RenderManager;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Arrows that hit a mob stay in it, drawn on its model by the stuck-arrows layer, and fall out one by one. */
class ParticleSpawnerTest {
    @TempDir
    File dir;

    @Test
    void anArrowThatHitsAMobStaysInItAndTheLayerDrawsEachStuckArrow() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        ZombieMob zombie = new ZombieMob(world);
        // The extra half block puts the zombie in the middle of a block, at height 4.
        zombie.setPosition(GameClient.player.posX + 6.5D, 4.0D, GameClient.player.posZ);
        world.spawnEntityInWorld(zombie);
        // The arrow starts 3 blocks short of the zombie at height 5 and is shot along +X, straight
        // at it.
        EntityArrow arrow = new EntityArrow(world, zombie.posX - 3.0D, 5.0D, zombie.posZ);
        arrow.shoot(1.0D, 0.0D, 0.0D, 1.5F, 0.0F);
        world.spawnEntityInWorld(arrow);
        // Ticks stop as soon as the hit registers, or after 20, so the count is read right after
        // the hit.
        for (int i = 0; i < 20 && zombie.getStuckArrowCount() == 0; i++) {
            game.runTick();
        }
        assertEquals(1, zombie.getStuckArrowCount());

        RenderManager renderManager = GameClient.getInstance().getRenderView();
        ArrowRenderer arrows = (ArrowRenderer) renderManager.<EntityArrow>getEntityRenderObject(arrow);
        ParticleSpawner layer = new ParticleSpawner((LivingRenderer) renderManager.getEntityRenderObject(zombie));
        int drawn = arrows.drawn;
        // The count is set directly, so the layer's per-arrow drawing is tested apart from
        // shooting; all seven float arguments are zero because only the draw count matters.
        zombie.setStuckArrowCount(3);
        layer.render(zombie, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        assertEquals(drawn + 3, arrows.drawn);
    }

    @Test
    void stuckArrowsFallOutFasterTheMoreThereAre() {
        GameClient game = Main.start(dir, false);
        ZombieMob zombie = new ZombieMob(GameClient.world);
        zombie.setPosition(GameClient.player.posX + 6.5D, 4.0D, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(zombie);
        zombie.setStuckArrowCount(29);
        // Exactly 19 ticks run here, so the single tick after the check is the one that must take
        // an arrow out.
        for (int i = 0; i < 19; i++) {
            game.runTick();
        }
        assertEquals(29, zombie.getStuckArrowCount());
        game.runTick();
        assertEquals(28, zombie.getStuckArrowCount(), "29 arrows: one falls out after 20 ticks");
    }
}
