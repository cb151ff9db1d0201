/*
 * Spawns a zombie switched to villager form with a leather helmet in armour slot 4, runs a tick
 * and a frame, and inspects the renderer chosen for it. The head model's two boxes show which main
 * model was picked. The armour layer's outer model, read from the private layer list by
 * reflection, shows which armour model was picked.
 */
package app.game.client.renderer.entity.layer;

import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.WindowTestBase;
import game.base.entity.monster.ZombieMob;
import game.core.client.GameClient;
import game.core.client.model.FlagModel;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.ZombieVillagerRenderer;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** A zombie in villager form is drawn with the villager's head, and the helmet it wears by the zombie-villager armour models. */
class BannerModelTest extends WindowTestBase {
    @Test
    void aZombieVillagersHelmetIsDrawnOnTheArmourFormOfItsModel() throws ReflectiveOperationException {
        startInWindow();
        ZombieMob zombie = new ZombieMob(GameClient.world);
        zombie.setVillager(true);
        zombie.setCurrentItemOrArmor(4, new ItemStack(Item.getByName("leather_helmet")));
        zombie.setPosition(GameClient.player.posX + 4, GameClient.player.posY, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(zombie);
        // The tick and frame let the world and the renderer take in the new entity before its
        // renderer is looked up.
        game.runTick();
        game.runFrame();
        LivingRenderer<ZombieMob> render = (LivingRenderer<ZombieMob>) game.getRenderView().<ZombieMob>getEntityRenderObject(zombie);
        assertSame(ZombieVillagerRenderer.class, render.getClass());
        assertEquals(2, ((FlagModel) render.getMainModel()).head.boxes.size(), "the villager's head and nose");
        // layerRenderers is private to LivingRenderer, so it is read by reflection and the first
        // BannerModel layer is taken from it.
        java.lang.reflect.Field layers = LivingRenderer.class.getDeclaredField("layerRenderers");
        layers.setAccessible(true);
        BannerModel layer = (BannerModel) ((List<?>) layers.get(render)).stream().filter(l -> l instanceof BannerModel).findFirst().orElseThrow();
        FlagModel helmet = (FlagModel) layer.outerModel;
        assertEquals(32, helmet.textureHeight);
        assertTrue(helmet.head.visible && !helmet.body.visible, "the helmet drawn, nothing else");
    }
}
