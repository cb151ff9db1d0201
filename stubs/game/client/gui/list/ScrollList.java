// Stand-in for the game's scrolling list at the screen's left edge, listWidth wide: the SlotList under the hook names
// that its lists use (getElementCount, selectElement, drawElement, getScrollBarX); stamp is the time of the click.
package game.client.gui.list;

import app.game.client.gui.SlotList;
import game.core.client.GameClient;

public abstract class ScrollList extends SlotList {
    protected float scroll;
    /** When the row being selected was clicked (ms). */
    protected long stamp;

    public ScrollList(int listWidth, int width, int height, int top, int bottom, int slotHeight) {
        super(GameClient.getInstance(), width, height, top, bottom, slotHeight);
        this.listWidth = listWidth;
        this.left = 0;
        this.right = listWidth;
    }

    protected void scrollBy(int amount) {
        int max = Math.max(0, getContentHeight() - (bottom - top - 4));
        scroll = Math.max(0, Math.min(max, scroll + amount));
        amountScrolled = scroll;
    }

    protected abstract int getElementCount();

    protected abstract void selectElement(int index, boolean doubleClick, int mouseX, int mouseY);

    protected abstract void drawElement(int index, int x, int y, int height, int mouseX, int mouseY);

    protected abstract int getScrollBarX();

    @Override
    protected int getSize() {
        return getElementCount();
    }

    @Override
    protected void elementClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
        stamp = System.currentTimeMillis();
        selectElement(index, doubleClick, mouseX, mouseY);
    }

    @Override
    protected void drawSlot(int index, int x, int y, int height, int mouseX, int mouseY) {
        drawElement(index, x, y, height, mouseX, mouseY);
    }

    @Override
    protected int getScrollbarPosition() {
        return getScrollBarX();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        amountScrolled = scroll;
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
