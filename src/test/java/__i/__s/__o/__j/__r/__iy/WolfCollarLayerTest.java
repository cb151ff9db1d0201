/*
 * Checks a tamed wolf's collar. The wolf renderer carries a WolfCollarLayer that combines
 * textures, and isWolf holds only once the wolf has an owner and a dye. The wolf can be drawn in
 * the world, and its collar dye round-trips through its custom data tag.
 */
package __i.__s.__o.__j.__r.__iy;

import client.main.WindowTestBase;
import app.game.item.DyeColor;
import client.game.entity.passive.TameableMob;
import game.core.client.GameClient;
import game.core.client.render.entity.LivingRenderer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class WolfCollarLayerTest extends WindowTestBase {
    @Test
    void theWolfRendererDrawsATamedWolfsCollarInItsSavedDye() throws ReflectiveOperationException {
        startInWindow();
        game.runTick();
        game.runFrame();
        TameableMob wolf = new TameableMob(GameClient.world, "Wolf");
        LivingRenderer<TameableMob> renderer = (LivingRenderer<TameableMob>) game.getRenderView().<TameableMob>getEntityRenderObject(wolf);
        // The layer list is read through reflection; orElseThrow fails the test if no collar layer
        // is registered.
        java.lang.reflect.Field layers = LivingRenderer.class.getDeclaredField("layerRenderers");
        layers.setAccessible(true);
        WolfCollarLayer collar = (WolfCollarLayer) ((java.util.List<?>) layers.get(renderer)).stream().filter(l -> l instanceof WolfCollarLayer).findFirst().orElseThrow();
        assertTrue(collar.shouldCombineTextures(), "the hurt tint covers the collar too");
        assertFalse(wolf.isWolf(), "a wild wolf wears no collar");
        wolf.setOwner(GameClient.player);
        wolf.setCollarColor(DyeColor.BLUE);
        // isWolf turns true only after both the owner and the collar colour are set.
        assertTrue(wolf.isWolf());
        wolf.setPosition(GameClient.player.posX + 3, GameClient.player.posY, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(wolf);
        game.runFrame();
        game.core.nbt.CompoundTag saved = new game.core.nbt.CompoundTag();
        // A fresh wolf reading the written tag must come back with the same dye constant.
        wolf.writeCustomData(saved);
        TameableMob loaded = new TameableMob(GameClient.world, "Wolf");
        loaded.readCustomData(saved);
        assertSame(DyeColor.BLUE, loaded.getCollarColor(), "the collar's dye is saved");
    }
}
