/*
 * Holds one page of menu options with the page source it came from and an integer offset. Lookups
 * return the menu's blank option for any index outside the list or whose slot holds null, so
 * callers can read fixed slots without checks.
 */
package app.core.client.gui.menu.views;

import app.core.client.gui.menu.MenuOption;
import app.core.client.gui.menu.PageSource;
import app.core.client.gui.menu.Menu;

import com.google.common.base.Objects;

import java.util.List;

public class EntryPage {
    private final PageSource holder;
    private final List<MenuOption> entries;
    private final int offset;

    public EntryPage(PageSource holder, List<MenuOption> entries, int offset) {
        this.holder = holder;
        this.entries = entries;
        this.offset = offset;
    }

    // Falls back to the empty entry for missing or out-of-range slots
    public MenuOption get(int index) {
        return index >= 0 && index < entries.size() ? Objects.firstNonNull(entries.get(index), Menu.blankOption) : Menu.blankOption;
    }

    public int getOffset() {
        return offset;
    }
}
