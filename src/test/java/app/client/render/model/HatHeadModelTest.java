/*
 * Renders a witch in a window and reads the head of its HatHeadModel after a frame. The expected
 * angles are worked out from the witch's ticks. f is 0.01 times the ticks mod 10, rotateAngleX is
 * sin(90f) times 4.5 degrees, and rotateAngleZ is cos(90f) times 2.5 degrees, both in radians.
 * Once the witch holds an item, the next frame sets a fixed -0.9 tilt with rotation point Y
 * 0.1875.
 */
package app.client.render.model;

import client.game.entity.EntityList;
import client.game.item.ItemStack;
import client.main.WindowTestBase;
import game.client.render.model.ModelPart;
import game.core.client.GameClient;
import game.core.client.render.entity.LivingRenderer;
import game.engine.client.render.entity.WitchRenderer;
import game.core.entity.monster.Witch;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A witch in view is drawn with the hat model: its head wobbles with its yaw and tilts down while it holds an item out. */
class HatHeadModelTest extends WindowTestBase {
    @Test
    void aWitchsHeadWobblesByItsYawAndTiltsDownWhileItHoldsAnItem() {
        startInWindow();
        Witch witch = assertInstanceOf(Witch.class, EntityList.createEntityByName("Witch", GameClient.world));
        witch.setLocationAndAngles(GameClient.player.posX + 4, 4.0, GameClient.player.posZ, 90.0F, 0.0F);
        GameClient.world.spawnEntityInWorld(witch);
        game.runTick();
        game.runFrame();
        LivingRenderer<Witch> render = (LivingRenderer<Witch>) game.getRenderView().<Witch>getEntityRenderObject(witch);
        assertSame(WitchRenderer.class, render.getClass());
        HatHeadModel model = (HatHeadModel) render.getMainModel();
        ModelPart head = model.head;
        // With 23 ticks, f is 0.03 and 90f is 2.7, so X is sin(2.7) × 4.5 × π/180, about 0.0336,
        // and Z is cos(2.7) × 2.5 × π/180, about -0.0394. A multiple of 10 ticks would give f = 0,
        // which the next line rules out.
        float f = 0.01F * (witch.getTicks() % 10);
        assertTrue(f > 0);
        assertEquals(Math.sin(90.0F * f) * 4.5 * Math.PI / 180, head.rotateAngleX, 1e-4);
        assertEquals(Math.cos(90.0F * f) * 2.5 * Math.PI / 180, head.rotateAngleZ, 1e-4);
        assertEquals(0.0F, head.rotationPointY);

        witch.heldItem = new ItemStack(__i.__s.__i.Items.stick);
        game.runFrame();
        // The held item replaces the wobble with a fixed tilt, checked exactly.
        assertEquals(-0.9F, head.rotateAngleX);
        assertEquals(0.1875F, head.rotationPointY);
    }
}
