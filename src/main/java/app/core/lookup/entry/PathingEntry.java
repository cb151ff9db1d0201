/*
 * Wraps one key of an entry store and fetches its value and meta lazily, keeping each once
 * fetched. A static factory builds a Guava predicate that tests an entry's value, loading it if
 * needed.
 */
package app.core.lookup.entry;

import app.core.key.EntryKey;
import app.core.meta.EntryMeta;
import app.core.store.EntryStore;
import com.google.common.base.Predicate;

public class PathingEntry {

    private final EntryStore store;
    private final EntryKey key;
    // when set, the value is loaded without asking the store whether it is available
    private final boolean eager;

    private EntryMeta meta;
    private EntryValue cached;
    // the meta lookup runs only once, even when it yields null
    private boolean metaLoaded;

    public PathingEntry(EntryStore store, EntryKey key, boolean eager) {
        this.store = store;
        this.key = key;
        this.eager = eager;
    }

    public EntryValue getCached() {
        // A null value is retried on every call; when not eager and the store reports the key
        // unavailable, null is returned and the store's value is not fetched.
        if (cached == null && (eager || store.isAvailable(key))) {
            cached = store.getValue(key);
        }
        return cached;
    }

    public EntryMeta getMeta() {
        if (meta == null && !metaLoaded) {
            meta = store.getMeta(key);
            metaLoaded = true;
        }
        return meta;
    }

    public EntryKey getKey() {
        return key;
    }

    public static Predicate<PathingEntry> cachedMatches(final Predicate<EntryValue> matcher) {
        return new Predicate<PathingEntry>() {

            @Override
            public boolean apply(PathingEntry entry) {
                if (entry != null) {
                    // Calling getCached here may trigger the store load, and the matcher can
                    // receive null.
                    if (matcher.apply(entry.getCached())) {
                        return true;
                    }
                }
                // A null entry never matches.
                return false;
            }

        };
    }

}
