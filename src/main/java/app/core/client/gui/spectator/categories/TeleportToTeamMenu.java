/*
 * Builds a spectator menu that lists scoreboard teams and, through each team, the players to
 * teleport to. The constructor takes a snapshot of the current world's teams as TeamEntry objects,
 * and each TeamEntry keeps only the members the network handler has player info for, so later team
 * changes show only in a newly built menu. Choosing this entry makes it the menu's page source,
 * and choosing a team replaces the page with a PlayerSelectionList of that team's players.
 */
package app.core.client.gui.spectator.categories;

import game.core.client.Minecraft;
import game.core.client.gui.Gui;
import game.core.util.TextColor;
import game.core.client.gui.SpectatorGui;
import app.core.client.gui.spectator.MenuEntry;
import app.core.client.gui.menu.PageSource;
import app.core.client.gui.menu.Menu;
import app.core.client.gui.menu.views.PlayerSelectionList;
import app.core.client.network.NetworkPlayerInfo;
import game.core.client.render.GlStateManager;
import app.core.client.resources.DefaultSkins;
import app.core.client.skin.SkinLoader;
import app.game.scoreboard.ScorePlayerTeam;
import game.core.util.MathHelper;
import app.core.text.Component;
import game.core.util.ResourceLocation;
import app.core.text.TextComponent;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class TeleportToTeamMenu
implements PageSource,
MenuEntry {
    private final List<MenuEntry> entries = Lists.newArrayList();

    public TeleportToTeamMenu() {
        // Each element of getTeams is cast to ScorePlayerTeam, so anything else there throws
        // ClassCastException while the menu is built.
        for (Object object : Minecraft.getMinecraft().world.getScoreboard().getTeams()) {
            ScorePlayerTeam scoreTeam = (ScorePlayerTeam)object;
            this.entries.add(new TeamEntry(scoreTeam));
        }
    }

    @Override
    public List<MenuEntry> getPages() {
        // Returns the list itself, so a caller that changes it changes this menu's entries.
        return this.entries;
    }

    @Override
    public Component getTitle() {
        return new TextComponent("Select a team to teleport to");
    }

    @Override
    public void accept(Menu visitor) {
        visitor.setPageSource(this);
    }

    @Override
    public Component title() {
        return new TextComponent("Teleport to team member");
    }

    @Override
    public void render(float brightness, int alpha) {
        Minecraft.getMinecraft().getTextureManager().bindTexture(SpectatorGui.spectatorWidgetsTexture);
        // Draws the 16x16 icon at u 16, v 0 of the 256x256 spectator widgets texture.
        Gui.drawTexturedRect(0, 0, 16.0f, 0.0f, 16, 16, 256.0f, 256.0f);
    }

    @Override
    public boolean isVisible() {
        // Stops at the first visible team; with no teams, or only teams without known players, the
        // menu is hidden.
        for (MenuEntry entry : this.entries) {
            if (!entry.isVisible()) continue;
            return true;
        }
        return false;
    }

    class TeamEntry
    implements MenuEntry {
        private final ScorePlayerTeam team;
        private final ResourceLocation skin;
        private final List<NetworkPlayerInfo> players;

        public TeamEntry(ScorePlayerTeam scoreTeam) {
            this.team = scoreTeam;
            this.players = Lists.newArrayList();
            // Members with no player info on the network handler are skipped, so players can be
            // shorter than the member list.
            for (String player : scoreTeam.getMembers()) {
                NetworkPlayerInfo info = Minecraft.getMinecraft().getNetHandler().getPlayerInfo(player);
                if (info == null) continue;
                this.players.add(info);
            }
            if (!this.players.isEmpty()) {
                // The icon comes from one member picked at random: with 3 players, nextInt(3)
                // gives an index from 0 to 2, and a fresh Random means the icon can change each
                // time the menu is built.
                String playerName = this.players.get(new Random().nextInt(this.players.size())).getGameProfile().getName();
                this.skin = SkinLoader.getSkin(playerName);
                SkinLoader.loadSkin(this.skin, playerName);
            } else {
                // With no known players the default skin is used, and isVisible then returns
                // false.
                this.skin = DefaultSkins.getDefault();
            }
        }

        @Override
        public void accept(Menu visitor) {
            // Each choice wraps the same players list in a new selection page.
            visitor.setPageSource(new PlayerSelectionList(this.players));
        }

        @Override
        public Component title() {
            return new TextComponent(this.team.getDisplayName());
        }

        @Override
        public void render(float brightness, int alpha) {
            // -1 means no colour and stays so unless the prefix has at least two
            // characters.
            int color = -1;
            String prefix = this.team.getColorPrefix();
            if (prefix.length() >= 2) {
                // Reads the second prefix character as a formatting code; a negative result leaves
                // the background undrawn.
                color = Minecraft.getMinecraft().fontRenderer.getColorCode(prefix.charAt(1));
            }
            // background in the team's colour, taken from the formatting code of its prefix
            if (color >= 0) {
                // Example: colour 0xFF5555 gives r 1.0 and g, b about 0.33, each then multiplied
                // by brightness.
                float r = (float)(color >> 16 & 0xFF) / 255.0f;
                float g = (float)(color >> 8 & 0xFF) / 255.0f;
                float b = (float)(color & 0xFF) / 255.0f;
                // alpha is shifted into the top byte, so 255 ORs in 0xFF000000.
                Gui.drawRect(1, 1, 15, 15, MathHelper.rgb(r * brightness, g * brightness, b * brightness) | alpha << 24);
            }
            Minecraft.getMinecraft().getTextureManager().bindTexture(this.skin);
            // Unlike the single-player entry, brightness tints the skin: 0.5 halves each colour
            // channel.
            GlStateManager.color(brightness, brightness, brightness, alpha / 255.0f);
            Gui.drawScaledCustomSizeModalRect(2, 2, 8.0f, 8.0f, 8, 8, 12, 12, 64, 64);
            Gui.drawScaledCustomSizeModalRect(2, 2, 40.0f, 8.0f, 8, 8, 12, 12, 64, 64);
        }

        @Override
        public boolean isVisible() {
            // Matches the constructor's fallback, so a team drawn with the default skin is never
            // shown.
            return !this.players.isEmpty();
        }
    }
}
