/*
 * Checks a ValueMap of 16 offsets for the source main. Unset offsets read 0 without being stored,
 * a second set overwrites and counts once, and writing 0 still counts. A null kind reads back as
 * the default, and resolve is not supported.
 */
package __i.__s.__o.__u.__h;

import __i.__s.__e.Kind;
import __i.__s.__r.Source;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A value map reads unset offsets as 0 and counts only the offsets set. */
class SourceLabelValueMapTest {
    private final Source source = () -> "main";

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
        assertThrows(UnsupportedOperationException.class, () -> map.resolve(null, null));
    }
}
