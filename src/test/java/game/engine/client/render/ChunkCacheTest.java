/*
 * Checks how ChunkCache turns an item stack into a baked model. The windowed test reads models
 * through the item renderer's own mesher, then spawns a dropped stick and expects one more item
 * draw in the next frame. The other test builds a fresh ChunkCache over its own ModelManager and
 * covers lookup order. An entry for the item and metadata comes first, then a pending locator, and
 * otherwise the manager's default model. Cached models stay until rebuild is called after the
 * manager reloads.
 */
package game.engine.client.render;

import client.main.WindowTestBase;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.item.EntityItem;
import game.engine.client.resources.model.ModelManager;
import net.brironor.client.resources.model.BakedModel;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** ChunkCache is the item renderer's item model mesher: each (item, metadata) to its baked model. */
class ChunkCacheTest extends WindowTestBase {
    @Test
    void aDroppedItemIsDrawnWithTheModelTheMesherGivesIt() {
        startInWindow();
        ChunkCache mesher = game.getItemRenderer().getItemModelMesher();
        BakedModel stick = mesher.getChunkFor(new ItemStack(Item.getByName("stick")));
        assertEquals("items/stick", stick.getParticleTexture().getName());
        assertFalse(stick.isGui3d(), "a flat square");
        assertTrue(mesher.getChunkFor(new ItemStack(Item.getByName("dirt"))).isGui3d(), "a block's item is a cube");
        assertEquals("blocks/dirt", mesher.getRegion(Item.getByName("dirt")).getName());

        EntityItem item = new EntityItem(GameClient.world, GameClient.player.posX + 3, 4.0, GameClient.player.posZ, new ItemStack(Item.getByName("stick")));
        GameClient.world.spawnEntityInWorld(item);
        // The counter is read just before the frame, so only that frame's draws are counted; the
        // stick three blocks ahead must add exactly one.
        int drawn = game.getItemRenderer().drawn;
        game.runFrame();
        assertEquals(drawn + 1, game.getItemRenderer().drawn);
    }

    @Test
    void metadataDamageLocatorsDefaultAndRebuild() {
        // A separate ModelManager and ChunkCache are built from the game's resource manager, so
        // the puts below never touch the game's own mesher.
        game = Main.start(dir, false);
        ModelManager models = new ModelManager();
        models.load(game.resourceManager);
        ChunkCache mesher = new ChunkCache(models);
        Item pickaxe = Item.getByName("iron_pickaxe"), planks = Item.getByName("planks"), stick = Item.getByName("stick");
        mesher.put(pickaxe, 0, ModelManager.location(pickaxe));
        mesher.put(planks, 0, ModelManager.location(planks));
        mesher.put(stick, 0, ModelManager.location(stick));
        mesher.put(stick, 1, ModelManager.location(Item.getByName("apple")));
        BakedModel pick = mesher.getChunkFor(new ItemStack(pickaxe));
        // Metadata 40 has no entry of its own, yet the very instance for metadata 0 comes back, so
        // a damaged tool uses its base model.
        assertSame(pick, mesher.getChunkFor(new ItemStack(pickaxe, 1, 40)), "a damaged tool has its undamaged model");
        // Planks have an entry only at metadata 0 and no pending locator yet, so metadata 2 falls
        // through to the default model.
        assertSame(models.getDefaultModel(), mesher.getChunkFor(new ItemStack(planks, 1, 2)), "no model at that metadata, no locator");
        // Once a locator is registered for planks, metadata 2 resolves through it to the stone
        // model, while metadata 0 keeps its own entry.
        mesher.putPending(planks, stack -> ModelManager.location(Item.getByName("stone")));
        assertSame(models.getModel(ModelManager.location(Item.getByName("stone"))), mesher.getChunkFor(new ItemStack(planks, 1, 2)));
        assertNotSame(mesher.getChunkFor(new ItemStack(planks)), mesher.getChunkFor(new ItemStack(planks, 1, 2)), "the cached metadata comes first");
        assertEquals("items/apple", mesher.getChunkFor(new ItemStack(stick, 1, 1)).getParticleTexture().getName());
        // A location for which the manager baked nothing also falls back to the default model.
        mesher.put(stick, 2, new __i.__s.__o.__c.__h.VariantLocation("nothing", "inventory"));
        assertSame(models.getDefaultModel(), mesher.getChunkFor(new ItemStack(stick, 1, 2)), "a location with no baked model");

        // Reloading bakes new model instances, but the mesher keeps handing out the one it cached
        // until rebuild reads each stored location again.
        models.load(game.resourceManager);
        assertSame(pick, mesher.getChunkFor(new ItemStack(pickaxe)), "the old model until rebuilt");
        mesher.rebuild();
        assertSame(models.getModel(ModelManager.location(pickaxe)), mesher.getChunkFor(new ItemStack(pickaxe)));
        assertNotSame(pick, mesher.getChunkFor(new ItemStack(pickaxe)));
    }
}
