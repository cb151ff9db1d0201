package app.core.client.gui.menu.views;

import app.core.client.gui.menu.Entry;
import app.core.client.gui.menu.Widget;
import app.core.client.gui.menu.PlayerEntry;
import app.core.client.gui.menu.Visitor;
import app.core.client.Client;
import app.core.client.gui.Drawer;
import app.core.client.gui.Textures;
import app.core.client.player.Candidate;
import app.core.text.Component;
import app.core.text.TextComponent;
import app.core.world.GameSettings.Kind;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class PlayerSelectionList implements Widget, Entry {
    // Orders candidates by the id of their player
    private static final Ordering<Candidate> PLAYER_ORDER = Ordering.from(new Comparator<Candidate>() {
        @Override
        public int compare(Candidate first, Candidate second) {
            return ComparisonChain.start().compare(first.getPlayer().getId(), second.getPlayer().getId()).result();
        }
    });

    private final List<Entry> entries = Lists.newArrayList();

    public PlayerSelectionList() {
        this(PLAYER_ORDER.sortedCopy(Client.getPlayerList().getPlayers()));
    }

    public PlayerSelectionList(Collection<Candidate> candidates) {
        // Sorting happens here as well, so callers may pass candidates in any order; candidates
        // with equal ids keep their input order because the sort is stable.
        for (Candidate candidate : PLAYER_ORDER.sortedCopy(candidates)) {
            // Only candidates whose kind differs from TARGETABLE get an entry, so input made up
            // only of targetable candidates leaves the menu empty.
            if (candidate.getKind() != Kind.TARGETABLE) {
                entries.add(new PlayerEntry(candidate.getPlayer()));
            }
        }
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public Component getPrompt() {
        return new TextComponent("Select a player to teleport to");
    }

    public Component getLabel() {
        return new TextComponent("Teleport to player");
    }

    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    public void render(float partialTicks, int alpha) {
        Client.getGame().getTextureManager().bindTexture(Textures.WIDGET_TEXTURE);

        // Draws the 16x16 icon from the top-left corner of the 256x256 widget texture at the
        // widget origin.
        Drawer.drawTexturedRect(0, 0, 0.0F, 0.0F, 16, 16, 256.0F, 256.0F);
    }

    @Override
    public boolean hasEntries() {
        return !entries.isEmpty();
    }

}
