/*
 * Uses a counting Store to show how a PathingEntry loads its value. A lazy handle asks isAvailable
 * and loads once the store has the value, then keeps it even after the store stops having it. An
 * eager handle loads without asking and tries again while the value is null. getMeta goes to the
 * store once. cachedMatches returns false for a null entry without calling the matcher; otherwise
 * it passes the matcher getCached.
 */
package app.core.lookup.entry;

import app.core.key.EntryKey;
import app.core.meta.EntryMeta;
import app.core.store.EntryStore;
import com.google.common.base.Predicate;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A handle loads its value once the store has it (or at once when eager) and keeps it; metadata is asked once. */
class PathingEntryTest {
    /**
     * Counts calls: asked for isAvailable, loads for getValue, metas for getMeta; value stays null
     * unless a test sets it.
     */
    private static class Store implements EntryStore {
        boolean available;
        EntryValue value;
        int asked, loads, metas;

        public boolean isAvailable(EntryKey key) {
            asked++;
            return available;
        }

        public EntryValue getValue(EntryKey key) {
            loads++;
            return value;
        }

        public EntryMeta getMeta(EntryKey key) {
            metas++;
            return null;
        }
    }

    private final EntryKey key = new EntryKey() {};
    private final EntryValue value = new EntryValue() {};

    @Test
    void theValueLoadsWhenTheStoreHasItAndStays() {
        Store store = new Store();
        store.value = value;
        PathingEntry entry = new PathingEntry(store, key, false);
        assertNull(entry.getCached());
        assertEquals(0, store.loads);
        store.available = true;
        assertSame(value, entry.getCached());
        store.available = false;
        assertSame(value, entry.getCached());
        // Three getCached calls and one load: the first found the value unavailable, the second
        // loaded it, and the third used the kept value.
        assertEquals(1, store.loads);
    }

    @Test
    void anEagerHandleRetriesANullValueAndMetadataIsAskedOnce() {
        Store store = new Store();
        PathingEntry entry = new PathingEntry(store, key, true);
        assertNull(entry.getCached());
        assertNull(entry.getCached());
        // Null is not kept, so both calls loaded; the eager handle never asked isAvailable.
        assertEquals(2, store.loads);
        assertEquals(0, store.asked);
        assertNull(entry.getMeta());
        assertNull(entry.getMeta());
        assertEquals(1, store.metas);
    }

    @Test
    void cachedMatchesLoadsTheValueAndRefusesANullEntry() {
        Store store = new Store();
        store.value = value;
        int[] calls = {0};
        // The matcher counts each call and then tests for non-null; the count is always positive
        // after the increment, so it never decides the result.
        Predicate<PathingEntry> loaded = PathingEntry.cachedMatches(v -> ++calls[0] > 0 && v != null);
        assertFalse(loaded.apply(null));
        assertEquals(0, calls[0]);
        assertFalse(loaded.apply(new PathingEntry(store, key, false)), "the matcher gets null while unavailable");
        assertTrue(loaded.apply(new PathingEntry(store, key, true)));
        // Two calls: the lazy handle passed null because available is false, and the eager one
        // passed the value.
        assertEquals(2, calls[0]);
    }
}
