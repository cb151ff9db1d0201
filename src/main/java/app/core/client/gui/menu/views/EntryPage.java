package app.core.client.gui.menu.views;

import app.core.client.gui.menu.Entry;
import app.core.client.gui.menu.Widget;
import app.core.client.gui.menu.Visitor;

import com.google.common.base.Objects;

import java.util.List;

public class EntryPage {
    private final Widget holder;
    private final List<Entry> entries;
    private final int offset;

    public EntryPage(Widget holder, List<Entry> entries, int offset) {
        this.holder = holder;
        // The list is kept by reference, so later changes to it show through get.
        this.entries = entries;
        this.offset = offset;
    }

    // Falls back to the empty entry for missing or out-of-range slots
    public Entry get(int index) {
        // A negative index also yields the empty entry, so this never returns null.
        return index >= 0 && index < entries.size() ? Objects.firstNonNull(entries.get(index), Visitor.EMPTY) : Visitor.EMPTY;
    }

    public int getOffset() {
        return offset;
    }
}
