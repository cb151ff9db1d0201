package game.core.client.render.entity;

import client.main.WindowTestBase;
import game.core.client.GameClient;
import game.core.client.model.ModelBlaze;
import game.core.entity.monster.Blaze;
import game.core.world.World;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BlazeRenderTest extends WindowTestBase {
    @Test
    void aBlazeInViewIsDrawnWithTheBlazeModelTurnedToItsLook() {
        startInWindow();
        World world = GameClient.world;
        Blaze blaze = new Blaze(world);
        blaze.setPosition(5.5, 5.0, 0.5);
        world.spawnEntityInWorld(blaze);
        game.runTick();
        blaze.renderYawOffset = 10.0F;
        blaze.rotationYawHead = 40.0F;
        game.runFrame();
        Render<Blaze> render = game.getRenderView().getEntityRenderObject(blaze);
        assertSame(BlazeRenderer.class, render.getClass());
        ModelBlaze model = (ModelBlaze) ((LivingRenderer<Blaze>) render).getMainModel();
        assertEquals(Math.toRadians(30.0), model.head.rotateAngleY, 1e-5);
    }
}
