/*
 * Drops a compass half a block from the player in a headless game and ticks through the pickup
 * delay. The item must stay in the world for PICKUP_DELAY ticks and be taken on the next tick,
 * into slot 0. That pickup adds one MovingEffect to the effect renderer, which is still there one
 * tick later and gone the tick after.
 */
package game.main.client.particle;

import __i.__s.__i.Items;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.client.entity.LocalPlayer;
import game.core.entity.item.EntityItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** A dropped item that the player walks over is taken and shown flying to him for three ticks. */
class MovingEffectTest {
    @TempDir
    File dir;

    @Test
    void aPickedUpItemFliesToThePlayerThenTheEffectEnds() {
        GameClient game = Main.start(dir, false);
        LocalPlayer player = GameClient.player;
        game.runTick();
        EntityItem item = new EntityItem(GameClient.world, player.posX + 0.5D, player.posY, player.posZ, new ItemStack(Items.compass));
        GameClient.world.spawnEntityInWorld(item);
        // Exactly PICKUP_DELAY ticks run here, so the single tick after the check is the one that
        // must take the item.
        for (int i = 0; i < EntityItem.PICKUP_DELAY; i++) {
            game.runTick();
        }
        assertTrue(GameClient.world.loadedEntityList.contains(item), "not taken before the pickup delay has passed");
        game.runTick();
        assertFalse(GameClient.world.loadedEntityList.contains(item));
        assertEquals(Items.compass, player.inventory.getStackInSlot(0).getItem());
        assertEquals(1, game.effectRenderer.particles.size());
        assertTrue(game.effectRenderer.particles.get(0) instanceof MovingEffect);
        game.runTick();
        assertEquals(1, game.effectRenderer.particles.size(), "it flies for three ticks");
        game.runTick();
        assertEquals(0, game.effectRenderer.particles.size());
    }
}
