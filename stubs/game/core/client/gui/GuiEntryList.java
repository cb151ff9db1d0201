// Stand-in for the game's list of entries: a scrolling list (SlotList) whose rows are entries that
// draw themselves and hear presses on them (while the list is enabled), under an optional header
// that scrolls with them; rows are drawn down to the content's bottom.
package game.core.client.gui;

import app.game.client.gui.SlotList;
import game.core.client.GameClient;
import game.core.client.render.Tessellator;
import game.core.client.resources.ListEntry;

public abstract class GuiEntryList extends SlotList {
    public boolean enabled = true;
    private boolean hasHeader;
    private int headerHeight;

    public GuiEntryList(GameClient mc, int width, int height, int top, int bottom, int slotHeight) {
        super(mc, width, height, top, bottom, slotHeight);
    }

    protected void setHeader(boolean hasHeader, int height) {
        this.hasHeader = hasHeader;
        this.headerHeight = hasHeader ? height : 0;
    }

    protected void drawHeader(int x, int y, Tessellator tessellator) {
    }

    public abstract ListEntry getListEntry(int index);

    public int getListWidth() {
        return listWidth;
    }

    protected int getContentBottom() {
        return bottom;
    }

    @Override
    protected void elementClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
        if (enabled) {
            getListEntry(index).mousePressed(index, mouseX, mouseY);
        }
    }

    @Override
    protected boolean isSelected(int index) {
        return false;
    }

    @Override
    protected void drawBackground() {
        if (hasHeader) {
            drawHeader(width / 2 - getListWidth() / 2, top + 4 - (int) amountScrolled, Tessellator.getInstance());
        }
    }

    @Override
    protected void drawSlot(int index, int x, int y, int height, int mouseX, int mouseY) {
        if (y + headerHeight + height <= getContentBottom()) {
            getListEntry(index).drawEntry(index, x, y + headerHeight, getListWidth(), height, mouseX, mouseY);
        }
    }
}
