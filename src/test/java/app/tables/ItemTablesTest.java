package app.tables;

import app.ui.table.entry.model.Entry;
import app.ui.table.entry.model.EntryList;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The preset tables have nine rows; the table kept is the third builder's; populate refills a list in place. */
class ItemTablesTest {
    @Test
    void builtAndRefilledTables() {
        assertEquals(9, ItemTables.TABLE.size());
        assertEquals(Entry.Labels.EPSILON, ItemTables.TABLE.get(1).label);
        EntryList first = ItemTables.buildFirst();
        assertNotSame(first, ItemTables.buildFirst());
        assertEquals(Entry.Labels.BETA, first.get(1).label);
        assertEquals(1, first.get(3).value);
        EntryList list = new EntryList();
        list.add(new Entry(5, Entry.Codes.PRIMARY, Entry.Labels.ALPHA, 1));
        ItemTables.populate(list);
        assertEquals(9, list.size());
        assertEquals(Entry.Labels.BETA, list.get(1).label);
        assertEquals(0, list.get(0).value, "the old row is gone");
    }
}
