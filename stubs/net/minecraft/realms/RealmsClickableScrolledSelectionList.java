// Stand-in for the online-service library's clickable scrolled list: a list of the service's screens,
// drawn, scrolled and clicked through the client's list that it makes (SelectionListWrapper). A list
// of the service says what it holds by overriding these (an empty list here); no screen of the
// service is in the project.
package net.minecraft.realms;

import app.client.game.gui.SelectionListWrapper;

public class RealmsClickableScrolledSelectionList {
    private final SelectionListWrapper proxy;
    private final int slotHeight;

    public RealmsClickableScrolledSelectionList(int width, int height, int top, int bottom, int slotHeight) {
        this.slotHeight = slotHeight;
        this.proxy = new SelectionListWrapper(this, width, height, top, bottom, slotHeight);
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        proxy.drawScreen(mouseX, mouseY, partialTicks);
    }

    public int getItemCount() {
        return 0;
    }

    public void selectItem(int item, boolean doubleClick, int mouseX, int mouseY) {
    }

    public boolean isSelectedItem(int item) {
        return false;
    }

    public void renderBackground() {
    }

    public void renderItem(int item, int x, int y, int height, int mouseX, int mouseY) {
    }

    public int getMaxPosition() {
        return getItemCount() * slotHeight;
    }

    public int getScrollbarPosition() {
        return proxy.getRight() + 4;
    }

    /** A press in the list, with the list's place and how far it is scrolled. */
    public void customMouseEvent(int top, int bottom, int headerHeight, float scrolled, int slotHeight) {
    }

    public void renderSelected(int width, int y, int height, Tezzelator tezzelator) {
    }
}
