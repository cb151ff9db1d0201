/*
 * Supplies the menu's starting page: a player selection list and a team teleport menu as the first
 * two entries, under a fixed instruction title.
 */
package app.core.client.gui.menu;

import app.core.client.gui.menu.views.PlayerSelectionList;
import app.core.client.gui.spectator.categories.TeleportToTeamMenu;
import app.core.text.TextComponent;
import com.google.common.collect.Lists;

import java.util.List;

public class DefaultPageSource implements PageSource {
    private final List<MenuOption> options = Lists.newArrayList();

    public DefaultPageSource() {
        this.options.add(new PlayerSelectionList());
        this.options.add(new TeleportToTeamMenu());
    }

    @Override
    public List<MenuOption> getPages() {
        // Returns the same list on every call, so callers all see one shared list.
        return this.options;
    }

    @Override
    public TextComponent getTitle() {
        return new TextComponent(
                "Press a key to select a command, and again to use it.");
    }
}
