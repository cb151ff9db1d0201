/*
 * Checks that the wither's renderer has a WitherArmorLayer in LivingRenderer's private
 * layerRenderers list, found by reflection. It then checks that the wither reports itself armored
 * once its health is half its maximum. Finally it draws one frame with the wither in view and
 * checks the GL matrix mode afterwards.
 */
package game.engine.client.render.entity.layers;

import client.main.WindowTestBase;
import game.core.client.GameClient;
import game.core.client.render.entity.LivingRenderer;
import game.core.entity.boss.Wither;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class WitherArmorLayerTest extends WindowTestBase {
    @Test
    void aWitherAtHalfHealthIsDrawnWithItsShieldLayer() throws ReflectiveOperationException {
        startInWindow();
        Wither wither = new Wither(GameClient.world);
        LivingRenderer<Wither> renderer = (LivingRenderer<Wither>) game.getRenderView().<Wither>getEntityRenderObject(wither);
        java.lang.reflect.Field layers = LivingRenderer.class.getDeclaredField("layerRenderers");
        layers.setAccessible(true);
        assertTrue(((List<?>) layers.get(renderer)).stream().anyMatch(l -> l instanceof WitherArmorLayer));
        assertFalse(wither.isArmored());
        // Health is written directly rather than dealt as damage, so only the half-health
        // threshold of isArmored is tested.
        wither.health = wither.getMaxHealth() / 2;
        assertTrue(wither.isArmored(), "half health");
        wither.setPosition(GameClient.player.posX + 6, GameClient.player.posY, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(wither);
        // One tick gets the spawned wither into the world before the frame draws it with its
        // shield layer.
        game.runTick();
        game.runFrame();
        assertEquals(5888, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MATRIX_MODE), "back to the model view");
    }
}
