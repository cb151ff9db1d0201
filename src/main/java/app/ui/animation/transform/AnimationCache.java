package app.ui.animation.transform;

import app.ui.core.Cache;
import app.ui.core.Element;
import com.google.common.collect.Maps;

import java.util.Map;

public class AnimationCache
		extends Cache<Element, Animation> {
	private Map<Element, Animation> cache;
	
	// Creates the backing map and keeps a reference to it for clearing
	protected Map<Element, Animation> createMap() {
		cache = Maps.newHashMap();
		return cache;
	}
	
	public void add(Animation v) {
		put(v.getElement(), v);
	}
	
	/**
	 * Clears the map saved by createMap; before createMap runs, cache is null and this throws.
	 */
	public void clear() {
		cache.clear();
	}
}
