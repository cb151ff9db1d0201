// Stand-in for the game's in-game HUD, drawn over the world each frame: the chat box (the lines
// printed to the chat, broken to its width by the game's TextWrapper, the newest at the bottom, scrolled back by its scroll position) and, in spectator
// mode, the spectator menu's bar (SpectatorGui) with its tooltip; while the stream is live, its
// indicator at the top right (StreamIndicator, its pulse ticked with the game); while the player list key
// is held, the tab list (each player that the server told the connection of, by its display name or profile name).
package game.core.client.gui;

import game.core.client.GameClient;

import java.util.ArrayList;
import java.util.List;

public class GuiIngame {
    private final GameClient mc;
    private final ChatGui chat = new ChatGui();
    public final SpectatorGui spectatorGui;
    public final StreamIndicator streamIndicator;

    public GuiIngame(GameClient mc) {
        this.mc = mc;
        this.spectatorGui = new SpectatorGui(mc);
        this.streamIndicator = new StreamIndicator(mc);
    }

    /** The chat box: its lines and how far it is scrolled back. */
    public static class ChatGui {
        public final List<String> lines = new ArrayList<>();
        public int scrollPos;

        /** Adds the line, broken into lines that fit the chat's width. */
        public void printChatMessage(app.core.text.TextComponent line, FontRenderer font) {
            for (app.core.text.TextComponent part : TextWrapper.splitText(line, 320, font, true, false)) {
                lines.add(part.getFormattedText());
            }
        }

        public void resetScroll() {
            scrollPos = 0;
        }
    }

    public ChatGui getChatGui() {
        return chat;
    }

    public void updateTick() {
        streamIndicator.updatePulse();
    }

    public void renderGameOverlay(ScaledResolution size, float partialTicks) {
        streamIndicator.render(size.getScaledWidth() - 10, 10);
        if (GameClient.playerController.isSpectator()) {
            spectatorGui.render(size, partialTicks);
            spectatorGui.renderTooltip(size);
            game.core.client.render.GlStateManager.disableLighting();
        }
        if (mc.gameSettings.keyBindPlayerList.isKeyDown()) {
            int row = 10;
            for (app.core.client.network.NetworkPlayerInfo info : GameClient.getNetHandler().getPlayerInfoMap()) {
                String name = info.getDisplayName() instanceof app.core.text.TextComponent
                        ? ((app.core.text.TextComponent) info.getDisplayName()).getUnformattedText() : info.getProfile().getName();
                Gui.drawRect(size.getScaledWidth() / 2 - 60, row - 1, size.getScaledWidth() / 2 + 60, row + 8, 0x80000000);
                mc.fontRenderer.drawStringWithShadow(name, size.getScaledWidth() / 2 - 59, row, 0xFFFFFF);
                row += 9;
            }
        }
        int y = size.getScaledHeight() - 48;
        for (int i = chat.lines.size() - 1 - chat.scrollPos; i >= 0 && y > size.getScaledHeight() / 2; i--, y -= 9) {
            mc.fontRenderer.drawStringWithShadow(chat.lines.get(i), 2, y, 0xFFFFFF);
        }
    }
}
