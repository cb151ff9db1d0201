package app.ui.animation.transform;

import app.ui.core.Element;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The cache keeps one animation an element and clears its map. */
class TransformTest {
    @Test
    void cacheKeepsOneAnimationPerElement() {
        AnimationCache cache = new AnimationCache();
        assertThrows(NullPointerException.class, cache::clear, "no map before the first add");
        Element a = new Element() {}, b = new Element() {};
        Animation first = () -> a, second = () -> a, other = () -> b;
        cache.add(first);
        cache.add(other);
        cache.add(second);
        assertSame(second, cache.get(a));
        assertSame(other, cache.get(b));
        cache.clear();
        assertNull(cache.get(a));
        assertNull(cache.get(b));
    }
}
