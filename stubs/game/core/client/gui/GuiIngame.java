// Stand-in for the game's in-game HUD, drawn over the world each frame: the chat box (the lines
// printed to the chat, the newest at the bottom, scrolled back by its scroll position) and, in spectator
// mode, the spectator menu's bar (SpectatorGui) with its tooltip.
package game.core.client.gui;

import game.core.client.GameClient;

import java.util.ArrayList;
import java.util.List;

public class GuiIngame {
    private final GameClient mc;
    private final ChatGui chat = new ChatGui();
    public final SpectatorGui spectatorGui;

    public GuiIngame(GameClient mc) {
        this.mc = mc;
        this.spectatorGui = new SpectatorGui(mc);
    }

    /** The chat box: its lines and how far it is scrolled back. */
    public static class ChatGui {
        public final List<String> lines = new ArrayList<>();
        public int scrollPos;

        public void resetScroll() {
            scrollPos = 0;
        }
    }

    public ChatGui getChatGui() {
        return chat;
    }

    public void renderGameOverlay(ScaledResolution size, float partialTicks) {
        if (GameClient.playerController.isSpectator()) {
            spectatorGui.render(size, partialTicks);
            spectatorGui.renderTooltip(size);
        }
        int y = size.getScaledHeight() - 48;
        for (int i = chat.lines.size() - 1 - chat.scrollPos; i >= 0 && y > size.getScaledHeight() / 2; i--, y -= 9) {
            mc.fontRenderer.drawStringWithShadow(chat.lines.get(i), 2, y, 0xFFFFFF);
        }
    }
}
