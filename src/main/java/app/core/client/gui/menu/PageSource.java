package app.core.client.gui.menu;

import app.core.text.TextComponent;

import java.util.List;

public interface PageSource {
    /**
     * List position is the slot number; null entries show as blank.
     */
    List<MenuOption> getPages();

    TextComponent getTitle();
}
