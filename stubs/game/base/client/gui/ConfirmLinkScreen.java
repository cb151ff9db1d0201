// Stand-in for the game's "open this link?" question: the link is shown, and the answer goes to
// the callback (which opens it or not).
package game.base.client.gui;

public class ConfirmLinkScreen extends GuiYesNo {
    private boolean warning = true;

    /**
     * The trusted flag is ignored here, where the game picks its question text by it.
     */
    public ConfirmLinkScreen(ActionCallback callback, String link, int id, boolean trusted) {
        super(callback, link, id);
    }

    public void disableSecurityWarning() {
        this.warning = false;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawCenteredString(this.fontRenderer, this.warning ? "Open this link? Never open links from people you don't trust." : "Open this link?", this.width / 2, 50, 0xFFFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
