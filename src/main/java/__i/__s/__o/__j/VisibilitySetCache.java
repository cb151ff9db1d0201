/*
 * Holds one preallocated RenderBuffer for each cache size, created once and looked up by the
 * enum's ordinal.
 */
package __i.__s.__o.__j;

public class VisibilitySetCache {

	private final RenderBuffer[] sets;
	
	public VisibilitySetCache() {
		// The array length follows the enum's constant count, so every ordinal is a valid slot.
		sets = new RenderBuffer[__i.__s.__r.CacheSize.values().length];
		sets[__i.__s.__r.CacheSize.LARGE.ordinal()] = new RenderBuffer(1048576 * 2);
		sets[__i.__s.__r.CacheSize.SMALL.ordinal()] = new RenderBuffer(131072);
		sets[__i.__s.__r.CacheSize.MEDIUM.ordinal()] = new RenderBuffer(131072);
		sets[__i.__s.__r.CacheSize.HUGE.ordinal()] = new RenderBuffer(262144);		
	}
	
	public RenderBuffer get(__i.__s.__r.CacheSize size) {
		 return sets[size.ordinal()];
	}
	
	public RenderBuffer getByIndex(int index) {
		return sets[index];
	}
	
}
