package app.ui.animation.transform;

import app.ui.core.Element;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The cache keeps one animation an element and clears its map; the factories' scales, offsets and interpolation. */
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

    @Test
    void factories() {
        Element e = new Element() {};
        Transformation narrow = Transformation.createNarrow(e, 3);
        assertEquals(0.25f, narrow.getScaleX());
        assertEquals(3, narrow.getScaleY());
        assertEquals(Transform.Interpolation.NONE, narrow.getInterpolation());
        Transformation identity = Transformation.createIdentity(e);
        assertEquals(1, identity.getScaleX());
        assertEquals(1, identity.getScaleY());
        Transformation offset = Transformation.createOffset(e, 1, 2, 3);
        assertEquals(4, offset.getScaleX());
        assertEquals(1, offset.getScaleY());
        assertEquals(1, offset.getOffsetX());
        assertEquals(2, offset.getOffsetY());
        assertEquals(3, offset.getOffsetZ());
        assertEquals(Transform.Interpolation.LINEAR, offset.getInterpolation());
        assertFalse(offset.isReversed());
        assertSame(e, offset.getTarget());
    }
}
