/*
 * Checks the player items feature in two tests. The first starts the client without a window and
 * finds the PlayerItemsRenderer layer on the zombie's living renderer. It registers an empty model
 * under both the player's and the zombie's name and counts PlayerItemsRendering.drawn across three
 * direct doRenderLayer calls, of which only the player's with the feature on may add one. The
 * second checks the slot bounds of PlayerItemsSlots and that PlayerItemsRenderState keeps one
 * cache per state. reset restores the static item map and config flag after each test so they
 * don't carry into later tests.
 */
package game.core.client.render.entity;

import client.main.Main;
import compat.Config;
import game.base.entity.monster.ZombieMob;
import game.client.render.model.ModelBase;
import game.core.client.GameClient;
import game.core.entity.Entity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import playeritems.ItemSlot;
import playeritems.PlayerItemsRenderState;
import playeritems.PlayerItemsRenderer;
import playeritems.PlayerItemsRendering;
import playeritems.PlayerItemsSlots;
import playeritems.SlotOwner;

import java.io.File;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The player items: a layer on each living renderer, drawing a client player's items and nobody else's. */
class PlayerItemsRendererTest {
    @TempDir
    File dir;

    @AfterEach
    void reset() {
        PlayerItemsRendering.items.clear();
        Config.playerItems = true;
    }

    @Test
    void theLayerIsOnEachLivingRendererAndDrawsOnlyAClientPlayersItems() {
        Main.start(dir, false);
        RenderManager renderManager = GameClient.getInstance().getRenderView();
        ZombieMob zombie = new ZombieMob(GameClient.world);
        LivingRenderer<?> renderer = (LivingRenderer<?>) renderManager.getEntityRenderObject(zombie);
        // findFirst().get() throws NoSuchElementException, failing the test, if no layer of this
        // type is on the renderer.
        PlayerItemsRenderer layer = (PlayerItemsRenderer) renderer.layerRenderers.stream().filter(l -> l instanceof PlayerItemsRenderer).findFirst().get();
        PlayerItemsRendering.setItems(GameClient.player.getName(), Collections.singletonList(new ModelBase() {
        }));
        PlayerItemsRendering.setItems(zombie.getName(), Collections.singletonList(new ModelBase() {
        }));
        // drawn is a running static count, so the test compares against the value taken before its
        // own calls.
        int drawn = PlayerItemsRendering.drawn;
        layer.doRenderLayer(GameClient.player, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
        assertEquals(drawn + 1, PlayerItemsRendering.drawn);
        // The zombie has items under its name too, so the missing draw here comes from the layer
        // refusing a mob, not from an empty entry.
        layer.doRenderLayer((Entity) zombie, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
        // With the option off, even the player's call must add nothing, which leaves the count at
        // drawn + 1.
        Config.playerItems = false;
        layer.doRenderLayer(GameClient.player, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
        assertEquals(drawn + 1, PlayerItemsRendering.drawn, "not on a mob, nor while the items are off");
    }

    @Test
    void slotsOnlyForAnOwnerThatTakesThemAndANewStateTakesANewCacheEntry() {
        SlotOwner owner = () -> true;
        // Two slots: index 1 is the last valid one and index 2 is past the end, giving null.
        PlayerItemsSlots slots = new PlayerItemsSlots(owner, String.class, 2);
        ItemSlot second = slots.getSlot(1);
        assertEquals(1, second.index);
        assertNull(slots.getSlot(2));
        // An owner answering false gets no slot, yet the count still reports the two it asked for.
        assertNull(new PlayerItemsSlots(() -> false, String.class, 2).getSlot(0));
        assertEquals(2, new PlayerItemsSlots(() -> false, String.class, 2).getSlotCount());

        PlayerItemsRenderState state = new PlayerItemsRenderState();
        state.setState(new game.engine.client.render.state.RenderState());
        // Two reads with no state change return the same cache; setting a new state replaces it,
        // and the new entry points back at that state.
        assertSame(state.getCache(), state.getCache());
        Object first = state.getCache();
        state.setState(new game.engine.client.render.state.RenderState());
        assertNotSame(first, state.getCache());
        assertTrue(state.getCache().state == state.getState());
    }
}
