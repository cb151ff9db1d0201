package __i.__s.__o.__j.__r.__iy;

import app.game.item.DyeColor;
import client.game.entity.passive.TameableMob;
import client.main.Main;
import game.core.client.GameClient;
import game.core.client.render.entity.LivingRenderer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class WolfCollarLayerTest {
    @TempDir
    File dir;
    GameClient game;

    @AfterEach
    void stop() {
        game.closeWindow();
    }

    @Test
    void theWolfRendererDrawsATamedWolfsCollarInItsSavedDye() throws ReflectiveOperationException {
        game = Main.start(dir, true);
        assumeTrue(game.isWindowOpen(), "no window here");
        game.displayGuiScreen(null);
        game.runTick();
        game.runFrame();
        TameableMob wolf = new TameableMob(GameClient.world, "Wolf");
        LivingRenderer<TameableMob> renderer = (LivingRenderer<TameableMob>) game.getRenderView().<TameableMob>getEntityRenderObject(wolf);
        java.lang.reflect.Field layers = LivingRenderer.class.getDeclaredField("layerRenderers");
        layers.setAccessible(true);
        WolfCollarLayer collar = (WolfCollarLayer) ((java.util.List<?>) layers.get(renderer)).stream().filter(l -> l instanceof WolfCollarLayer).findFirst().orElseThrow();
        assertTrue(collar.shouldCombineTextures(), "the hurt tint covers the collar too");
        assertFalse(wolf.isWolf(), "a wild wolf wears no collar");
        wolf.setOwner(GameClient.player);
        wolf.setCollarColor(DyeColor.BLUE);
        assertTrue(wolf.isWolf());
        wolf.setPosition(GameClient.player.posX + 3, GameClient.player.posY, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(wolf);
        game.runFrame();
        game.core.nbt.CompoundTag saved = new game.core.nbt.CompoundTag();
        wolf.writeCustomData(saved);
        TameableMob loaded = new TameableMob(GameClient.world, "Wolf");
        loaded.readCustomData(saved);
        assertSame(DyeColor.BLUE, loaded.getCollarColor(), "the collar's dye is saved");
    }
}
