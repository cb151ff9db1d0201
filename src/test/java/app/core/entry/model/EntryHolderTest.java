/*
 * Calls setup and checks the entry list is empty. It then sets the current entry on one
 * EntryHolder and reads the same instance back from a second one, so the current entry is shared
 * across instances.
 */
package app.core.entry.model;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The holder's list starts empty at setup, and the current entry is one for every holder. */
class EntryHolderTest {
    @Test
    void setupEmptiesTheListAndTheCurrentEntryIsShared() {
        EntryHolder.setup();
        assertTrue(EntryHolder.getEntries().isEmpty());
        __i.__s.__o.__v.Entry entry = new __i.__s.__o.__v.Entry("holder.test", 9901, "holderTest");
        new EntryHolder().setCurrent(entry);
        assertSame(entry, new EntryHolder().getCurrent());
    }
}
