/*
 * Supplies a menu's entries, indexed by slot, and its title.
 */
package app.core.client.gui.menu;

import app.core.text.Component;

import java.util.List;

public interface PageSource {
    List<? extends MenuOption> getPages();

    Component getTitle();
}
