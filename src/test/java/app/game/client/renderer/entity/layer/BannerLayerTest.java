/*
 * Follows an iron golem's flower-offering goal from its start check to the frames drawn while it
 * runs. Whether the goal can start depends on a villager nearby, the time of day and a random
 * roll. The test therefore seeds the golem's random and calls canStart many times. What is drawn
 * is measured by the item renderer's drawn counter across frames.
 */
package app.game.client.renderer.entity.layer;

import app.game.client.model.BipedModel;
import app.game.client.renderer.entity.PlayerRenderer;
import client.game.entity.passive.Villager;
import client.main.WindowTestBase;
import game.core.client.GameClient;
import game.core.entity.golem.IronGolem;
import game.core.entity.golem.OfferFlowerGoal;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** An iron golem that offers a villager a poppy is drawn holding it out, until the offer ends. */
class BannerLayerTest extends WindowTestBase {
    @Test
    void aGolemOffersANearbyVillagerAFlowerByDayAndIsDrawnHoldingIt() {
        startInWindow();
        IronGolem golem = new IronGolem(GameClient.world);
        golem.setPosition(GameClient.player.posX + 5, 4.0, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(golem);
        PlayerRenderer renderer = assertInstanceOf(PlayerRenderer.class, game.getRenderView().getEntityRenderObject(golem));
        // A fixed seed makes the run of random rolls behind canStart repeat from one run to the
        // next.
        golem.getRandom().setSeed(3L);
        OfferFlowerGoal goal = new OfferFlowerGoal(golem);
        // A hundred thousand false answers show that the missing villager blocks the goal, not an
        // unlucky roll.
        for (int i = 0; i < 100000; i++) {
            assertFalse(goal.canStart(), "no villager near");
        }
        Villager villager = new Villager(GameClient.world);
        villager.setPosition(golem.posX + 3, 4.0, golem.posZ);
        GameClient.world.spawnEntityInWorld(villager);
        GameClient.world.setWorldTime(13000L);
        for (int i = 0; i < 100000; i++) {
            assertFalse(goal.canStart(), "not at night");
        }
        GameClient.world.setWorldTime(1000L);
        int tries = 0;
        // Polls until the random roll allows a start, giving up after 200000 tries.
        while (!goal.canStart() && tries < 200000) {
            tries++;
        }
        assertTrue(tries < 200000, "by day, with a villager near, now and then");
        game.runTick();
        // This is the count before the goal runs; a frame without the offer must not change it.
        int drawn = game.getItemRenderer().drawn;
        game.runFrame();
        assertEquals(drawn, game.getItemRenderer().drawn, "no flower yet");

        goal.startExecuting();
        // Starting the goal sets the golem's display flags, and the next frame draws one more
        // item; resetting the goal clears the flags to 0.
        assertEquals(400, golem.getDisplayFlags());
        game.runFrame();
        assertEquals(drawn + 1, game.getItemRenderer().drawn, "the poppy");
        assertEquals(-0.8F, ((BipedModel) renderer.getMainModel()).bipedBody.rotateAngleX, "held out in its right arm");
        goal.resetTask();
        assertEquals(0, golem.getDisplayFlags());
        game.runFrame();
        assertEquals(drawn + 1, game.getItemRenderer().drawn, "taken back");
    }
}
