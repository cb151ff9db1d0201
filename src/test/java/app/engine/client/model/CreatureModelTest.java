/*
 * Renders a guardian in a window and reads its CreatureModel: the third spike from the private
 * legs array and the eye from flap. At first the spike sits about 8 out and the eye at rotation
 * point Y 1. Then a witch 5 blocks above becomes the target and deathTime is set to 10. The next
 * frame moves the eye to 0 and draws the spike in below 6.
 */
package app.engine.client.model;

import client.game.entity.EntityList;
import client.main.WindowTestBase;
import game.core.client.GameClient;
import game.core.client.render.entity.LivingRenderer;
import game.engine.client.render.entity.GuardianRenderer;
import game.engine.entity.monster.Guardian;
import game.core.entity.monster.Witch;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A guardian in view is drawn with its spikes out round the body, its eye towards what it watches, the spikes drawn in as it dies. */
class CreatureModelTest extends WindowTestBase {
    @Test
    void aGuardiansEyeFollowsItsTargetAndItsSpikesComeInAsItDies() throws ReflectiveOperationException {
        startInWindow();
        Guardian guardian = assertInstanceOf(Guardian.class, EntityList.createEntityByName("Guardian", GameClient.world));
        guardian.setPosition(GameClient.player.posX + 4, GameClient.player.posY, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(guardian);
        game.runTick();
        game.runFrame();
        LivingRenderer<Guardian> render = (LivingRenderer<Guardian>) game.getRenderView().<Guardian>getEntityRenderObject(guardian);
        assertSame(GuardianRenderer.class, render.getClass());
        CreatureModel model = (CreatureModel) render.getMainModel();
        // Index 2 is the spike whose rotationPointX is checked before and after dying.
        ModelPart spike = ((ModelPart[]) field(model, "legs"))[2];
        ModelPart eye = (ModelPart) field(model, "flap");
        assertEquals(8.0F, spike.rotationPointX, 0.1F);
        assertEquals(1.0F, eye.rotationPointY, "the camera is not above it");

        Witch above = new Witch(GameClient.world);
        above.setPosition(guardian.posX, guardian.posY + 5, guardian.posZ);
        GameClient.world.spawnEntityInWorld(above);
        // The target straight above is what moves the eye, seen after the next tick and frame.
        guardian.setTarget(above);
        game.runTick();
        // Set between the tick and the frame, so that frame draws the guardian partway through
        // dying.
        guardian.deathTime = 10;
        game.runFrame();
        assertEquals(0.0F, eye.rotationPointY, "its target is above it");
        assertTrue(spike.rotationPointX < 6.0F, "half dead: spikes drawn in");
    }
}
