// Stand-in for a preset table: its rows in order.
package app.ui.table.entry.model;

import java.util.ArrayList;

public class EntryList extends ArrayList<Entry> {
}
