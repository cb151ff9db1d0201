// Stand-in for the game's scrolling list of slots: rows slotHeight high between top and bottom, 220
// wide about the middle; its two scroll buttons move it, a press on a row clicks it (twice within
// 250 ms: a double click), and it draws its background, then each row it shows.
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
    }

    protected abstract int getSize();

    protected abstract void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);

    protected abstract boolean isSelected(int slotIndex);

    protected int getContentHeight() {
        return getSize() * slotHeight;
    }

    protected abstract void drawBackground();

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
        boolean inside = x >= width / 2 - 110 && x <= width / 2 + 110 && y >= top && y <= bottom;
        return inside && offset >= 0 && index < getSize() ? index : -1;
    }

    public void handleMouseInput() {
        InputEvent input = mc.currentScreen.input;
        if (input.type != InputEvent.Type.PRESS || input.button != 0) {
            return;
        }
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
        drawBackground();
        int left = width / 2 - 110;
        for (int i = 0; i < getSize(); i++) {
            int y = top + 4 - (int) amountScrolled + i * slotHeight;
            if (y + slotHeight - 4 < top || y > bottom) {
                continue;
            }
            if (isSelected(i)) {
                mc.currentScreen.fillRect(left, y - 2, left + 220, y + slotHeight - 2, 0xFF808080);
            }
            drawSlot(i, left, y, slotHeight - 4, mouseX, mouseY);
        }
    }
}
