package __i.__s.__o.__u.__h;

import __i.__s.__e.Kind;
import __i.__s.__r.Source;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A label names its source; a value map reads unset offsets as 0 and counts only the offsets set; neither resolves. */
class SourceLabelValueMapTest {
    private final Source source = () -> "main";

    @Test
    void aLabelGivesItsSourceAndNeverResolves() {
        SourceLabel label = new SourceLabel("loop", source);
        assertEquals("loop", label.getLabel());
        assertSame(source, label.getSource());
        assertEquals("main", label.getSourceName());
        assertTrue(label.isShown());
        assertThrows(UnsupportedOperationException.class, () -> label.resolve(null, null));
        assertThrows(NullPointerException.class, () -> new SourceLabel("x", null).getSourceName());
    }

    @Test
    void aValueMapStoresValuesByOffset() {
        ValueMap map = new ValueMap("table", source, 16);
        assertEquals(0, map.getValue(3));
        assertEquals(0, map.size(), "reading adds nothing");
        map.setValue(3, 7);
        map.setValue(3, 9);
        map.setValue(5, 0);
        assertEquals(9, map.getValue(3));
        assertEquals(2, map.size());
        map.setKind(null);
        assertEquals(Kind.DEFAULT, map.getKind());
        assertEquals("table", map.getName());
        assertFalse(map.isFixed());
        assertThrows(UnsupportedOperationException.class, () -> map.resolve(null, null));
    }
}
