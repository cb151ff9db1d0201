/*
 * Renders a dragon in a real window and measures its death-ray layer by drawing each frame twice:
 * once with the SparkleLayer in the renderer's private layer list and once with it taken out. The
 * list is reached by reflection on LivingRenderer's layerRenderers field and is edited in place,
 * so the layer must be put back at its old index after each comparison. A living dragon must
 * change no pixels. After its health is set to zero and sixty ticks pass, more than a thousand
 * pixels must differ.
 */
package core.game.client.render.entity;

import client.main.WindowTestBase;
import app.game.client.render.entity.layers.SparkleLayer;
import game.core.client.GameClient;
import game.core.client.render.entity.LivingRenderer;
import game.core.entity.boss.Dragon;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class DragonDeathRendererTest extends WindowTestBase {
    @Test
    @SuppressWarnings("unchecked")
    void aDyingDragonIsDrawnWithItsDeathRays() throws ReflectiveOperationException, InterruptedException {
        startInWindow();
        Dragon dragon = new Dragon(GameClient.world);
        assertTrue((Object) game.getRenderView().getEntityRenderObject(dragon) instanceof DragonDeathRenderer);
        java.lang.reflect.Field layers = LivingRenderer.class.getDeclaredField("layerRenderers");
        layers.setAccessible(true);
        // The same list object the renderer draws from, so removing and re-adding entries changes
        // what the next frame shows.
        List<Object> layerList = (List<Object>) layers.get(game.getRenderView().getEntityRenderObject(dragon));
        Object death = layerList.stream().filter(l -> l instanceof SparkleLayer).findFirst().orElseThrow();
        // Twelve blocks ahead of the player and two up, near enough for the drawn frames to
        // include it.
        dragon.setPosition(GameClient.player.posX, GameClient.player.posY + 2, GameClient.player.posZ + 12);
        GameClient.world.spawnEntityInWorld(dragon);
        game.runTick();
        game.runFrame(); // the first frame builds the chunks
        assertEquals(0, pixelsTheRaysChange(layerList, death), "alive: no rays");
        dragon.health = 0.0F;
        for (int i = 0; i < 60; i++) {
            game.runTick();
        }
        assertTrue(dragon.deathTicks > 0);
        assertTrue(pixelsTheRaysChange(layerList, death) > 1000, "dying: rays");
        assertEquals(5888, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MATRIX_MODE), "back to the model view");
    }

    /** Draws a frame with the death layer and one without it, and counts the pixels that differ. */
    private int pixelsTheRaysChange(List<Object> layerList, Object death) throws InterruptedException {
        java.nio.ByteBuffer with = frame();
        // The index is kept so add can restore the layer at the same place in the drawing order.
        int at = layerList.indexOf(death);
        layerList.remove(at);
        java.nio.ByteBuffer without = frame();
        layerList.add(at, death);
        int changed = 0;
        // Each step compares one RGBA pixel as a four-byte int. The capacity is width × height ×
        // 4, so a 4×2 window gives eight comparisons.
        for (int i = 0; i < with.capacity(); i += 4) {
            changed += with.getInt(i) != without.getInt(i) ? 1 : 0;
        }
        return changed;
    }

    private java.nio.ByteBuffer frame() throws InterruptedException {
        Thread.sleep(60); // a tick's time after the last tick: both frames draw at partial tick 1
        game.runFrame();
        java.nio.ByteBuffer pixels = org.lwjgl.BufferUtils.createByteBuffer(game.displayWidth * game.displayHeight * 4);
        org.lwjgl.opengl.GL11.glReadPixels(0, 0, game.displayWidth, game.displayHeight, org.lwjgl.opengl.GL11.GL_RGBA, org.lwjgl.opengl.GL11.GL_UNSIGNED_BYTE, pixels);
        return pixels;
    }
}
