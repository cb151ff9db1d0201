/*
 * Draws a bottom-anchored side menu of icon buttons (currently the single "ClickGUI" item). When
 * the menu is clicked at full width, it animates a shrink, toggles its open state and grows back.
 * While the selected item's label is "ClickGUI", `drawScreen` and the mouse handlers forward to a
 * PanelStateStore. `drawScreen` must run on every frame: it re-anchors `y`, which `isInside`
 * depends on, and it drives `updateAnimation`.
 */
package mod.client.ui.clickgui.side;

import java.util.ArrayList;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import client.core.gui.component.button.IconButton;
import client.core.util.Render;
import client.core.util.render.font.Fonts;
import client.main.Client;
import game.core.client.GameClient;
import game.core.client.gui.FontRenderer;
import game.core.client.gui.ScaledResolution;
import mod.client.util.input.ClickDetector;
import mod.core.gui.clickgui.PanelStateStore;

public class SideMenu {

    private ArrayList<IconButton> items = new ArrayList<>();
    private IconButton selectedItem = null;
    private PanelStateStore clickGui;

    /**
     * `currentWidth` stays between `minWidth` and `maxWidth`; `scrollOffset` stays between 0 and
     * the scroll stop computed in `updateAnimation`.
     */
    private float x, y, currentWidth, minWidth, maxWidth, scrollOffset;
    /**
     * `closing` shrinks the menu; on reaching `minWidth` it flips `open` and hands over to
     * `reopening`, which grows the menu back to `maxWidth`.
     */
    private boolean open, reopening, closing, collapsing;
    private ClickDetector clickDelay;

    public SideMenu(float x, float y, float minWidth, float width) {
        this.x = x;
        this.y = y;
        this.minWidth = minWidth;
        this.maxWidth = width;
        this.currentWidth = width;
        clickDelay = new ClickDetector();

        items.add(new IconButton("ClickGUI", (int) x + (int) width, 0, "Client/menu_icon.png"));

        // These starting heights are replaced on the first `drawScreen`, which spaces items 30
        // apart starting 50 above the anchor.
        int y1 = (int) y - 60;

        for (IconButton item : items) {
            item.setY(y1);
            y1 -= 40;
        }

        // The list was just filled, so index 0 exists; every later label check depends on this
        // never being null.
        this.selectedItem = items.get(0);

        clickGui = new PanelStateStore();
    }

    public void drawScreen(int mX, int mY) {
        ScaledResolution res = new ScaledResolution(GameClient.getInstance());
        Fonts fontManager = Client.fonts;
        FontRenderer theme = Fonts.menuFont;
        // Computed before `y` is re-anchored, so it tests the previous frame's position, and it is
        // false whenever the width is animating.
        boolean canDraw = isInside(mX, mY) && currentWidth == maxWidth;

        // anchor the menu to the bottom of the screen
        this.y = (res.getScaledHeight() - 10);

        // With a scaled height of 240, `this.y` becomes 230 and the first item sits at 180.
        int y = (int) this.y - 50;

        for (IconButton item : items) {
            item.setY(y);
            y -= 30;
        }


        // Runs before the transform so this frame's scale uses the updated width.
        updateAnimation();

        GL11.glPushMatrix();

        // With `minWidth` 20 and `maxWidth` 40, a fully shrunk menu draws at half size.
        float scaleAmount = currentWidth / maxWidth;
        float centerX = x + maxWidth - 0.5f;
        float centerY = (res.getScaledHeight() - maxWidth) - 10;

        // Translating to the centre, scaling, then translating back scales the items around
        // (`centerX`, `centerY`) instead of the origin.
        GL11.glTranslated(centerX, centerY, 0);
        GL11.glScalef(scaleAmount, scaleAmount, scaleAmount);
        GL11.glTranslated(-centerX, -centerY, 0);

        if (clickDelay.wasClicked(Mouse.isButtonDown(0))) {
            if (canDraw) {
                closing = true;
            }
        }
        if (currentWidth > maxWidth / 2) {

        }
        for (IconButton item : items) {
            item.draw(mX, mY);
        }
        GL11.glPopMatrix();
        // Drawn after the matrix pop, so the panel is never scaled by the menu animation.
        if (selectedItem.label.equalsIgnoreCase("ClickGUI")) {
            clickGui.draw(mX, mY);
        }
    }

    /**
     * The mouse button argument is not passed on.
     */
    public void mouseClicked(int mX, int mY, int mB) {
        if (selectedItem.label.equalsIgnoreCase("ClickGUI")) {
            clickGui.mouseClicked(mX, mY);
        }
    }

    public void mouseReleased(int mX, int mY) {
        if (selectedItem.label.equalsIgnoreCase("ClickGUI")) {
            clickGui.mouseReleased(mX, mY);
        }
    }

    /**
     * Step sizes are multiplied by Render.delta. scrollStopX is 1.25 × the scaled width, so a
     * width of 400 stops at 500.
     */
    private void updateAnimation() {
        ScaledResolution res = new ScaledResolution(GameClient.getInstance());

        float animationX = Render.delta * 45;
        float scrollOffsetX = Render.delta * 1500;
        int scrollStopX = res.getScaledWidth() + (int) (res.getScaledWidth() * 0.25f);


        if (open && !closing) {

            // While open and not closing, the offset rises by the step and is clamped to
            // `scrollStopX`.
            scrollOffset = scrollOffset + scrollOffsetX > scrollStopX ? scrollStopX : (scrollOffset + scrollOffsetX);

        }


        else {
            collapsing = true;
            // Otherwise it falls by the step, but snaps to 0 once it is at or below `scrollStopX /
            // 1.2631578`; for a stop of 500 that is about 395.8.
            scrollOffset = scrollOffset <= scrollStopX / 1.2631578f ? 0 : (scrollOffset - scrollOffsetX);

        }

        // shrink to the minimum width, toggle the open state, then grow back
        if (closing) {

            // With a step of 9, a width of 40 and a minimum of 20, the width goes 40 → 31 → 22 →
            // 20, and the clamping frame toggles `open`.
            if (currentWidth - animationX > minWidth) {
                currentWidth -= animationX;
            } else {
                currentWidth = minWidth;
                closing = false;
                reopening = true;

                open = !open;
            }

        } else {

            if (reopening) {
                if (currentWidth + animationX < maxWidth) {
                    currentWidth += animationX;
                } else {
                    currentWidth = maxWidth;
                    reopening = false;
                }

            }

        }

    }

    private boolean isInside(int mX, int mY) {
        // The bounds are inclusive and extend 2 × `maxWidth` right of `x` and above `y`: x 0, y
        // 230 and `maxWidth` 40 accept points from (0, 150) to (80, 230).
        if (mX >= x && mX <= x + maxWidth * 2 && mY >= y - maxWidth * 2 && mY <= y) {
            return true;
        }
        return false;
    }

}
