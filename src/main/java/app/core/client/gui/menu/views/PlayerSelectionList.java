/*
 * Builds a teleport menu with one entry per non-spectator player, sorted by player id. The class
 * is both the option that opens this list and the page source that supplies its entries. The
 * no-argument constructor reads the client's current player info map. Activating the option
 * installs this object as the menu's page source, and activation is allowed only when at least one
 * entry exists.
 */
package app.core.client.gui.menu.views;

import app.core.client.gui.menu.MenuOption;
import app.core.client.gui.menu.PageSource;
import app.core.client.gui.spectator.SpectateMenuEntry;
import app.core.client.gui.menu.Menu;
import game.core.client.GameClient;
import game.core.client.gui.Gui;
import game.core.client.gui.SpectatorGui;
import app.core.client.network.NetworkPlayerInfo;
import app.core.text.Component;
import app.core.text.TextComponent;
import game.base.world.WorldOptions.GameMode;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class PlayerSelectionList implements PageSource, MenuOption {
    // Orders candidates by the id of their player
    private static final Ordering<NetworkPlayerInfo> PLAYER_ORDER = Ordering.from(new Comparator<NetworkPlayerInfo>() {
        @Override
        public int compare(NetworkPlayerInfo first, NetworkPlayerInfo second) {
            return ComparisonChain.start().compare(first.getPlayer().getId(), second.getPlayer().getId()).result();
        }
    });

    /**
     * Filled once by the constructor and handed out directly by getPages, so every caller shares
     * this same list.
     */
    private final List<MenuOption> entries = Lists.newArrayList();

    public PlayerSelectionList() {
        this(PLAYER_ORDER.sortedCopy(GameClient.getNetHandler().getPlayerInfoMap()));
    }

    public PlayerSelectionList(Collection<NetworkPlayerInfo> candidates) {
        for (NetworkPlayerInfo candidate : PLAYER_ORDER.sortedCopy(candidates)) {
            // Spectators get no entry (they can't be teleported to), so input made up only of
            // spectators leaves the menu empty.
            if (candidate.getKind() != GameMode.SPECTATOR) {
                entries.add(new SpectateMenuEntry(candidate.getPlayer()));
            }
        }
    }

    public List<MenuOption> getPages() {
        return entries;
    }

    public Component getTitle() {
        return new TextComponent("Select a player to teleport to");
    }

    public Component getLabel() {
        return new TextComponent("Teleport to player");
    }

    public void activate(Menu menu) {
        // Installing this object as the menu's page source is what shows the player list; the menu
        // then takes its entries from getPages.
        menu.setPageSource(this);
    }

    public void render(float brightness, int alpha) {
        GameClient.getInstance().getTextureManager().bindTexture(SpectatorGui.spectatorWidgetsTexture);

        // The widget texture bound just above must be bound first, because this draw uses whatever
        // texture is currently bound.
        Gui.drawTexturedRect(0, 0, 0.0F, 0.0F, 16, 16, 256.0F, 256.0F);
    }

    @Override
    public boolean canActivate() {
        // This follows from the constructor's spectator filter: with no players, or only
        // spectators, the option can't be opened.
        return !entries.isEmpty();
    }

}
