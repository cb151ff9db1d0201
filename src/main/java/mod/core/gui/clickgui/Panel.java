/*
 * Adds a draggable header to PanelView, which draws and handles the module list. A mouseClicked on
 * the header starts a drag and records where in the header it was grabbed. Each draw then moves
 * the panel to follow the mouse and notes whether it moved, and mouseReleased toggles state.open
 * only for a drag that never moved. Clicks below the header reach PanelView through the InputState
 * that both classes hold. draw copies state.open into open before PanelView draws.
 */
package mod.core.gui.clickgui;

import client.core.gui.panel.PanelView;
import client.core.util.ColorUtil;
import client.core.util.Render;
import client.core.util.Theme;
import client.core.util.input.InputState;
import client.core.util.render.font.Fonts;
import client.main.module.Category;
import game.core.client.GameClient;
import mod.core.util.animation.Scroller;

/**
 * One click-GUI panel: a header with the category's name above the category's module list. The
 * header is dragged to move the panel; a click on it that does not move it opens or closes the
 * list. The module list scrolls itself (PanelView), so the shared scroller is not used.
 */
public class Panel extends PanelView {
    public final Category category;
    public final PanelState state = new PanelState();
    private final InputState input;
    private boolean dragging, moved;
    private int dragX, dragY;

    public Panel(Category category, int x, int y, int width, int height, Scroller scroller) {
        // The private constructor exists so that one new InputState can be both passed to super
        // and kept in input, since nothing can run before the super call.
        this(category, x, y, width, height, scroller, new InputState());
    }

    private Panel(Category category, int x, int y, int width, int height, Scroller scroller, InputState input) {
        super(category, input);
        this.category = category;
        this.input = input;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void draw(int mouseX, int mouseY) {
        if (dragging) {
            // |= keeps moved true until the next header press. For example, grabbed 10 to the
            // right of x = 100, a mouse at 110 gives 100 (not moved) and a mouse at 115 gives 105
            // (moved).
            moved |= mouseX - dragX != x || mouseY - dragY != y;
            x = mouseX - dragX;
            y = mouseY - dragY;
        }
        open = state.open;
        super.draw(mouseX, mouseY);
        // Drawn after super.draw, so the header lies above whatever the list draws.
        Render.drawRect(x, y, x + width, y + height, Theme.primary.color);
        Render.drawRect(x, y + height - 1, x + width, y + height, ColorUtil.withAlpha(Theme.secondary.color, 0.8F));
        // Turns the enum name into title case: RENDER becomes Render.
        String name = category.name().charAt(0) + category.name().substring(1).toLowerCase();
        Fonts.regular.drawString(name, x + (width - Fonts.regular.getStringWidth(name)) / 2.0F, y + (height - Fonts.regular.getHeight()) / 2.0F, Theme.text.color);
        // Runs after super.draw, so the list has already drawn with the input gathered since the
        // last frame.
        input.reset();
    }

    /** The button is the game's current mouse event's. */
    public void mouseClicked(int mouseX, int mouseY) {
        // A header press returns early, so the list never receives it.
        if (isOverHeader(mouseX, mouseY)) {
            dragging = true;
            moved = false;
            dragX = mouseX - x;
            dragY = mouseY - y;
            return;
        }
        input.press(GameClient.getInstance().mouseButton);
        handleClick(mouseX, mouseY);
    }

    public void mouseReleased(int mouseX, int mouseY) {
        // A release away from the header, or after the panel moved, just ends the drag without
        // toggling.
        if (dragging && !moved && isOverHeader(mouseX, mouseY)) {
            state.open = !state.open;
        }
        dragging = false;
        // The list gets every release, including the one that ends a header drag.
        handleRelease(mouseX, mouseY);
    }

    private boolean isOverHeader(int mouseX, int mouseY) {
        // The right edge is inclusive and the bottom edge exclusive: with y 20 and height 15, rows
        // 20 to 34 count.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY < y + height;
    }

    /** Whether the panel's module list is open; saved with the layout. */
    public static class PanelState {
        public boolean open;
    }
}
