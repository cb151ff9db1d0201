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
	
	private final Map<Integer, VariantLocation> rawChunks = Maps.newHashMap();
	private final Map<Integer, BakedModel> chunks = Maps.newHashMap();
	private final Map<Item, ModelLocator> pending = Maps.newHashMap();
	
	private final ModelManager loader;
	
	public ChunkCache(ModelManager loader) {
		this.loader = loader;
	}
	
	public Sprite getRegion(Item pos) {
		return getRegion(pos, 0);
	}
	
	public Sprite getRegion(Item pos, int offset) {
		return getChunkFor(new ItemStack(pos, 1, offset)).getParticleTexture();
	}
	
	public BakedModel getChunkFor(ItemStack request) {
		Item pos = request.getItem();
		BakedModel chunk = getCached(pos, getOffset(request));
		if (chunk == null) {
			// A locator is asked on every call; its result is never stored in the cache.
			ModelLocator task = pending.get(pos);
			
			if (task != null) {
				chunk = loader.getModel(task.getModelLocation(request));
			}
		}
		
		if (chunk == null) {
			chunk = loader.getDefaultModel();
		}
		
		return chunk;
	}
	
	protected int getOffset(ItemStack request) {
		// Damageable items all share offset 0, so damage does not create separate entries.
		return request.isDamageable() ? 0 : request.getMetadata();
	}
	
	protected BakedModel getCached(Item pos, int offset) {
		return chunks.get(key(pos, offset));
	}
	
	// Packs the item id into the high bits and the offset into the low 16 bits
	private int key(Item pos, int offset) {
		// Keys stay distinct only while offset is within 0..65535; larger or negative values spill
		// into the id bits.
		return (Item.getId(pos) << 16) | offset;
	}
	
	public void put(Item pos, int offset, VariantLocation chunk) {
		// The location is kept so that rebuild can resolve the model again from the loader.
		rawChunks.put(key(pos, offset), chunk);
		chunks.put(key(pos, offset), loader.getModel(chunk));
	}
	
	public void putPending(Item pos, ModelLocator task) {
		pending.put(pos, task);
	}
	
	public ModelManager getLoader() {
		return loader;
	}
	
	public void rebuild() {
		chunks.clear();
		
		for (Map.Entry<Integer, VariantLocation> entry : rawChunks.entrySet()) {
			chunks.put(entry.getKey(), loader.getModel(entry.getValue()));
		}
	}
}
