// Stand-in for a store of keyed entries: whether an entry's value is available, its value and its metadata.
package app.core.store;

import app.core.key.EntryKey;
import app.core.lookup.entry.EntryValue;
import app.core.meta.EntryMeta;

public interface EntryStore {
    boolean isAvailable(EntryKey key);

    EntryValue getValue(EntryKey key);

    EntryMeta getMeta(EntryKey key);
}
