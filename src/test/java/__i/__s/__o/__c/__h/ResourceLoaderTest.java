/*
 * Checks that the item renderer's mesher and the model loader hand out the same model objects.
 * What the mesher returns for a stack is exactly what the loader looks up for that item's
 * location. A reload replaces both the models and the fallback, and missing or unknown locations
 * resolve to the fallback.
 */
package __i.__s.__o.__c.__h;

import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.engine.client.render.ChunkCache;
import game.engine.client.resources.model.ModelManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** The model manager is the model loader: each load bakes the models and hands them on to the item model mesher. */
class ResourceLoaderTest {
    @TempDir
    File dir;

    @Test
    void theItemRenderersModelsComeFromTheLoaderAndALoadHandsNewOnesOn() {
        GameClient game = Main.start(dir, false);
        ChunkCache mesher = game.getItemRenderer().getItemModelMesher();
        // The loader and the mesher refer to each other: the loader's dispatcher is the same
        // mesher the loader was taken from.
        ResourceLoader loader = mesher.getLoader();
        assertSame(mesher, loader.getDispatcher());
        VariantLocation stick = ModelManager.location(Item.getByName("stick"));
        Resource before = loader.lookup(stick);
        assertSame(before, mesher.getChunkFor(new ItemStack(Item.getByName("stick"))));
        Resource fallback = loader.getFallback();

        // Loading again from the game's resource manager rebuilds the models, so the identity
        // checks below tell new objects from old.
        loader.load(game.resourceManager);
        assertNotSame(before, loader.lookup(stick));
        assertSame(loader.lookup(stick), mesher.getChunkFor(new ItemStack(Item.getByName("stick"))), "the mesher has the new model");
        assertNotSame(fallback, loader.getFallback());
        // The fallback is also stored under the default key, so looking that key up returns the
        // same object.
        assertSame(loader.getFallback(), loader.lookup(LoadTask.DEFAULT_KEY));
    }

    @Test
    void aMissingOrUnknownLocationGivesTheFallback() {
        GameClient game = Main.start(dir, false);
        ResourceLoader loader = game.getItemRenderer().getItemModelMesher().getLoader();
        assertNotNull(loader.getFallback());
        // Both a null location and a name with no model give the fallback instead of null.
        assertSame(loader.getFallback(), loader.lookup(null));
        assertSame(loader.getFallback(), loader.lookup(new VariantLocation("nothing", "inventory")));
    }
}
