/*
 * Spawns a blaze five blocks along x and ticks it once. It then sets the body yaw to 10 and the
 * head yaw to 40 before drawing a frame. The blaze's renderer is taken from the render manager,
 * and the model's private body and legs parts are read by name through the base class's field
 * helper to check the body's turn and one rod's distance from the centre.
 */
package game.core.client.render.entity;

import client.main.WindowTestBase;
import game.core.client.GameClient;
import game.client.render.model.ModelMultiLeg;
import game.client.render.model.ModelPart;
import game.core.entity.monster.Blaze;
import game.core.world.World;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BlazeRenderTest extends WindowTestBase {
    @Test
    void aBlazeInViewIsDrawnWithItsRodsCirclingItAndTurnedToItsLook() throws ReflectiveOperationException {
        startInWindow();
        World world = GameClient.world;
        Blaze blaze = new Blaze(world);
        blaze.setPosition(5.5, 5.0, 0.5);
        world.spawnEntityInWorld(blaze);
        game.runTick();
        // These are set after the tick so that the frame poses the model from exactly these
        // values.
        blaze.renderYawOffset = 10.0F;
        blaze.rotationYawHead = 40.0F;
        game.runFrame();
        Render<Blaze> render = game.getRenderView().getEntityRenderObject(blaze);
        assertSame(BlazeRenderer.class, render.getClass());
        ModelMultiLeg model = (ModelMultiLeg) ((LivingRenderer<Blaze>) render).getMainModel();
        // The body part turns by the head yaw relative to the body yaw: 40 - 10 = 30 degrees.
        assertEquals(Math.toRadians(30.0), ((ModelPart) field(model, "body")).rotateAngleY, 1e-5);
        // Index 8 is taken from the third ring; its horizontal distance from the centre must be 5.
        ModelPart rod = ((ModelPart[]) field(model, "legs"))[8];
        assertEquals(5.0, Math.hypot(rod.rotationPointX, rod.rotationPointZ), 1e-4, "the third ring of rods circles round the body");
    }
}
