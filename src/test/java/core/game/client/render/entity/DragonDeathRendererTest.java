package core.game.client.render.entity;

import client.main.Main;
import core.game.client.render.entity.layer.DragonDeathLayer;
import game.core.client.GameClient;
import game.core.client.render.entity.LivingRenderer;
import game.core.entity.boss.Dragon;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class DragonDeathRendererTest {
    @TempDir
    File dir;
    GameClient game;

    @AfterEach
    void stop() {
        game.closeWindow();
    }

    @Test
    void aDyingDragonIsDrawnWithItsDeathRays() throws ReflectiveOperationException {
        game = Main.start(dir, true);
        assumeTrue(game.isWindowOpen(), "no window here");
        game.displayGuiScreen(null);
        Dragon dragon = new Dragon(GameClient.world);
        assertTrue((Object) game.getRenderView().getEntityRenderObject(dragon) instanceof DragonDeathRenderer);
        java.lang.reflect.Field layers = LivingRenderer.class.getDeclaredField("layerRenderers");
        layers.setAccessible(true);
        DragonDeathLayer death = (DragonDeathLayer) ((List<?>) layers.get(game.getRenderView().getEntityRenderObject(dragon))).stream()
                .filter(l -> l instanceof DragonDeathLayer).findFirst().orElseThrow();
        dragon.setPosition(GameClient.player.posX, GameClient.player.posY + 2, GameClient.player.posZ + 12);
        GameClient.world.spawnEntityInWorld(dragon);
        game.runTick();
        game.runFrame();
        assertEquals(0, death.raysDrawn, "alive: no rays");
        dragon.health = 0.0F;
        for (int i = 0; i < 60; i++) {
            game.runTick();
        }
        assertTrue(dragon.deathTicks > 0);
        game.runFrame();
        assertTrue(death.raysDrawn > 0, "dying: rays");
        assertEquals(5888, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MATRIX_MODE), "back to the model view");
    }
}
