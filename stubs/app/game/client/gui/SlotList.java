// Stand-in for the game's scrolling list of slots: rows slotHeight high between top and bottom, 220
// wide about the middle; its two scroll buttons move it, a press on a row clicks it (twice within
// 250 ms: a double click) while it takes presses, and it draws its background, then each row it shows
// (the selected one highlighted) and a scroll bar where the rows are taller than the list. Its hooks
// also stand under the names that other lists use (getItemCount, isSelectedItem, renderBackground,
// renderItems).
package app.game.client.gui;

import game.core.client.GameClient;
import game.core.client.gui.Button;
import game.core.client.gui.InputEvent;

import java.io.IOException;

public abstract class SlotList {
    protected final GameClient mc;
    protected int width;
    protected int height;
    protected int top;
    protected int bottom;
    protected final int slotHeight;
    protected float amountScrolled;
    /** The rows' offset below the top, the list's width and sides, whether the selected row is highlighted. */
    protected int listOffset = 4;
    protected int listWidth = 220;
    protected int left;
    protected int right;
    protected boolean highlightSelected = true;
    /** 1 while the list takes the pointer's presses. */
    protected float scrollAlpha = 1.0F;
    private int scrollUpButtonID;
    private int scrollDownButtonID;
    private int lastClicked = -1;
    private long lastClickTime;

    public SlotList(GameClient mc, int width, int height, int top, int bottom, int slotHeight) {
        this.mc = mc;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.left = width / 2 - listWidth / 2;
        this.right = left + listWidth;
    }

    protected int getSize() {
        return getItemCount();
    }

    protected int getItemCount() {
        return 0;
    }

    protected abstract void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);

    protected boolean isSelected(int slotIndex) {
        return isSelectedItem(slotIndex);
    }

    protected boolean isSelectedItem(int slotIndex) {
        return false;
    }

    protected int getContentHeight() {
        return getSize() * slotHeight;
    }

    protected void drawBackground() {
        renderBackground();
    }

    protected void renderBackground() {
    }

    protected int getScrollbarPosition() {
        return width / 2 + 124;
    }

    /** A row out of sight (drawn all the same). */
    protected void renderHidden(int slotIndex, int x, int y) {
    }

    protected abstract void drawSlot(int slotIndex, int xPos, int yPos, int heightIn, int mouseXIn, int mouseYIn);

    public void registerScrollButtons(int scrollUpButtonID, int scrollDownButtonID) {
        this.scrollUpButtonID = scrollUpButtonID;
        this.scrollDownButtonID = scrollDownButtonID;
    }

    public void actionPerformed(Button button) {
        if (button.enabled) {
            if (button.id == scrollUpButtonID) {
                scrollBy(-slotHeight * 2 / 3);
            } else if (button.id == scrollDownButtonID) {
                scrollBy(slotHeight * 2 / 3);
            }
        }
    }

    private void scrollBy(int amount) {
        int max = Math.max(0, getContentHeight() - (bottom - top - 4));
        amountScrolled = Math.max(0, Math.min(max, amountScrolled + amount));
    }

    /** The slot under the pointer, or -1. */
    public int getSlotIndexFromScreenCoords(int x, int y) {
        int offset = y - top + (int) amountScrolled - 4;
        int index = offset / slotHeight;
        boolean inside = x >= left && x <= right && y >= top && y <= bottom;
        return inside && offset >= 0 && index < getSize() ? index : -1;
    }

    public void handleMouseInput() {
        InputEvent input = mc.currentScreen.input;
        // A press that opened another screen is not the new screen's.
        if (input == null || input.type != InputEvent.Type.PRESS || input.button != 0 || scrollAlpha <= 0.0F) {
            return;
        }
        // Only a left press is acted on here, while the game's list also drags its scroll bar and
        // scrolls with the mouse wheel.
        int index = getSlotIndexFromScreenCoords(input.x, input.y);
        if (index >= 0) {
            long now = System.currentTimeMillis();
            boolean doubleClick = index == lastClicked && now - lastClickTime < 250L;
            lastClicked = index;
            lastClickTime = now;
            elementClicked(index, doubleClick, input.x, input.y);
        }
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Only a plain grey bar is drawn over the rows, while the game's list also draws its
        // background texture, the shaded top and bottom edges and a shaded bar, and keeps the
        // scroll in range before drawing.
        drawBackground();
        renderItems(left, top - (int) amountScrolled, mouseX, mouseY);
        int view = bottom - top;
        if (getContentHeight() > view) {
            int bar = Math.max(32, view * view / getContentHeight());
            int y = top + (int) amountScrolled * (view - bar) / Math.max(1, getContentHeight() - view + 4);
            mc.currentScreen.fillRect(getScrollbarPosition(), y, getScrollbarPosition() + 6, y + bar, 0xFF808080);
        }
    }

    /** Draws the rows in sight from (x, y), the top of the first row less its offset. */
    protected void renderItems(int x, int y, int mouseX, int mouseY) {
        for (int i = 0; i < getSize(); i++) {
            int rowY = y + listOffset + i * slotHeight;
            if (rowY + slotHeight - 4 < top || rowY > bottom) {
                continue;
            }
            if (highlightSelected && isSelected(i)) {
                mc.currentScreen.fillRect(x, rowY - 2, x + listWidth, rowY + slotHeight - 2, 0xFF808080);
            }
            drawSlot(i, x, rowY, slotHeight - 4, mouseX, mouseY);
        }
    }
}
