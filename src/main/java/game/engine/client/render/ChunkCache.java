/*
 * Resolves the baked model for an item stack and its particle sprite. Entries added with put are
 * stored twice under one packed item/offset key: as a variant location and as the model the
 * ModelManager gives for it, so rebuild can re-resolve the models later. When no stored model
 * matches, the item's ModelLocator is asked for a location, and the manager's default model is the
 * last fallback.
 */
package game.engine.client.render;

import com.google.common.collect.Maps;

import game.core.client.renderer.texture.Sprite;
import net.brironor.client.resources.model.BakedModel;
import __i.__s.__o.__c.__h.VariantLocation;
import game.engine.client.resources.model.ModelManager;
import client.game.item.Item;
import client.game.item.ItemStack;

import java.util.Map;

public class ChunkCache {
	
	private final Map<Integer, VariantLocation> modelLocations = Maps.newHashMap();
	private final Map<Integer, BakedModel> models = Maps.newHashMap();
	private final Map<Item, ModelLocator> pending = Maps.newHashMap();
	
	private final ModelManager loader;
	
	public ChunkCache(ModelManager loader) {
		this.loader = loader;
	}
	
	public Sprite getRegion(Item item) {
		return getRegion(item, 0);
	}
	
	public Sprite getRegion(Item item, int offset) {
		return getChunkFor(new ItemStack(item, 1, offset)).getParticleTexture();
	}
	
	public BakedModel getChunkFor(ItemStack request) {
		Item item = request.getItem();
		BakedModel model = getCached(item, getOffset(request));
		if (model == null) {
			ModelLocator task = pending.get(item);
			
			if (task != null) {
				model = loader.getModel(task.getModelLocation(request));
			}
		}
		
		if (model == null) {
			model = loader.getDefaultModel();
		}
		
		return model;
	}
	
	protected int getOffset(ItemStack request) {
		// Damageable stacks all use offset 0, so every damage value maps to the same model.
		return request.isDamageable() ? 0 : request.getMetadata();
	}
	
	protected BakedModel getCached(Item item, int offset) {
		return models.get(key(item, offset));
	}
	
	// Packs the item id into the high bits and the offset into the low 16 bits
	private int key(Item item, int offset) {
		// Example: item id 3 with offset 2 gives 196608 | 2 = 196610.
		return (Item.getId(item) << 16) | offset;
	}
	
	public void put(Item item, int offset, VariantLocation location) {
		modelLocations.put(key(item, offset), location);
		models.put(key(item, offset), loader.getModel(location));
	}
	
	public void putPending(Item item, ModelLocator task) {
		pending.put(item, task);
	}
	
	public ModelManager getLoader() {
		return loader;
	}
	
	public void rebuild() {
		// Pending locators are left alone here because they are consulted on every lookup.
		models.clear();
		
		for (Map.Entry<Integer, VariantLocation> entry : modelLocations.entrySet()) {
			models.put(entry.getKey(), loader.getModel(entry.getValue()));
		}
	}
}
