/*
 * Draws one category's collapsible list of modules under a header at x, y. Each module row turns
 * its module on or off on left click, and opens its settings on right click or arrow click. The
 * constructor gathers the category's modules and builds one widget per matching setting, keyed by
 * the Setting. A setting belongs to a module when its key, up to the first underscore, matches the
 * module name ignoring case. draw slides the list in or out through animY, clips it below the
 * header, applies the wheel scroll, and recounts childrenHeight every frame; handleClick and
 * handleRelease pass mouse presses to the same sliders with the same scroll shift.
 */
package client.core.gui.panel;

import app.client.gui.settings.widgets.PageWidget;
import app.client.gui.settings.widgets.ToggleWidget;
import client.core.Setting;
import client.core.gui.component.slider.ValueSlider;
import client.core.util.ColorUtil;
import client.core.util.Render;
import client.core.util.Theme;
import client.core.util.input.InputState;
import client.core.util.render.font.Fonts;
import client.main.Client;
import client.main.module.Category;
import client.main.module.Module;
import game.core.client.gui.ClipRect;
import game.core.client.gui.FontRenderer;
import game.core.client.gui.ScaledResolution;
import game.core.client.render.Texture;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class PanelView {
    /**
     * Modules of this panel's category in the order the client returns them, filled once by
     * loadModules.
     */
    private ArrayList<Module> modules = new ArrayList<Module>();
    private InputState input;
    public boolean open;
    public int x, y, width, height;
    private Category category;
    /**
     * Top y of the first module row; it moves between the hidden position, y minus all row
     * heights, and the open position, y + height - 2.
     */
    public double animY;
    /**
     * Set once the slide animation reaches an end, so the next frame snaps animY exactly onto that
     * end.
     */
    private boolean atBottom, atTop;


    /**
     * Widgets are created once in the constructor, one per setting of this panel's modules; draw
     * only looks them up and resizes them.
     */
    private HashMap<Setting, ValueSlider> sliders = new HashMap<Setting, ValueSlider>();
    private HashMap<Setting, PageWidget> buttons = new HashMap<Setting, PageWidget>();
    private HashMap<Setting, ToggleWidget> toggles = new HashMap<Setting, ToggleWidget>();

    /**
     * Height of the settings rows under expanded modules, as counted in the previous frame; the
     * hide target and clip height use it before draw resets and recounts it.
     */
    private int childrenHeight = 0;
    /**
     * scrollOffset is zero or negative after each draw; a negative value shifts rows upward.
     */
    private float scrollOffset, scrollTarget;

    public PanelView(Category category, InputState input) {
        this.category = category;
        this.input = input;
        loadModules();
        initComponents();

        // With x, y, width and height still zero here, this equals -(20 per module + 10), e.g.
        // -110 for five modules, so the list starts hidden above the header.
        animY = -(y + height + modules.size() * 20 + 10);
    }

    public void draw(int mouseX, int mouseY) {
        // Height of the visible region measured down from y; rows below it are clipped and may
        // only be reached by scrolling.
        int maxDrawingY = 248;
        // the mouse below the visible area hovers nothing
        if (mouseY > y + maxDrawingY) {
            mouseY = Integer.MAX_VALUE;
        }

        FontRenderer tf = Fonts.regular;

        // Snapping keeps the end position exact even if x, y or height changed since the animation
        // finished.
        if (atBottom) {
            animY = y + height - 2;
        }
        if (atTop) {
            animY = y - modules.size() * 20 - childrenHeight;
        }

        if (animY > y + height - 2) {
            animY = y + height - 2;
        }
        if (open) {
            // When open is true, the list moves down to rest under the header. Speed grows
            // with distance and is never below 50.
            animY = Render.animate(animY, y + height - 2, Math.max(50, Math.abs(animY - (y + height - 2)) * 5));
            if (animY == y + height - 2) {
                atBottom = true;
            }
            atTop = false;
        } else {
            // Closing speed is four times the remaining distance, minus a 2-pixel bias, and is
            // never below 1.
            animY = Render.animate(animY, y - modules.size() * 20 - childrenHeight, Math.max(1, Math.abs(animY - (y - modules.size() * 20 - childrenHeight) - 2) * 4));
            atBottom = false;
            if (animY == y - modules.size() * 20 - childrenHeight) {
                atTop = true;
            }
        }

        // Running top of the current row; after the loop it is the bottom of the last drawn row.
        int yy = (int) animY;
        int targetHeight = 20;

        ClipRect clip = new ClipRect(ScaledResolution.scaled());


        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        Render.scissor(x, y + height + 3, width, clip.bounds());
        // The clip is capped at 248 minus the header overlap, e.g. 230 pixels for a height of 20,
        // or at the full list height if that is smaller.
        Render.scissor(x, y + height - 2, width,
                Math.min(maxDrawingY - (height - 2), modules.size() * 20 + childrenHeight));

        // Rows are drawn shifted by scrollOffset, so the mouse is shifted the other way to
        // hit-test in unscrolled row coordinates.
        GL11.glTranslated(0, scrollOffset, 0);
        mouseY -= (int) scrollOffset;
        childrenHeight = 0;

        for (Module m : modules) {
            Render.drawRect(x, yy, x + width, yy + targetHeight, ColorUtil.withAlpha(Theme.primary.color, 0.7f));
            if (m.isEnabled()) {
                Render.drawRect(x, yy, x + width, yy + targetHeight, ColorUtil.withAlpha(Theme.secondary.color, 0.45f));
            }

            // Hover only counts while the list is fully open. The arrow zone is the strip from
            // width - 11 to width - 2, and the row zone stops at width - 12. The last check
            // rejects rows scrolled up under the header.
            boolean hoveredArrowAll = animY == y + height - 2 && mouseX >= x + width - 11 && mouseX <= x + width - 2 && mouseY >= yy && mouseY < yy + targetHeight && (mouseY + scrollOffset) >= y + height;
            boolean hoveredAll = !hoveredArrowAll && animY == y + height - 2 && mouseX >= x && mouseX <= x + width - 12 && mouseY >= yy && mouseY < yy + targetHeight && (mouseY + scrollOffset) >= y + height;

            if (hoveredAll) {
                // Hover overlay alpha eases toward 0.25 while hovered and back to 0.09 otherwise.
                m.hoverAnim = Render.animate(m.hoverAnim, 0.25, 1);
            } else {
                m.hoverAnim = Render.animate(m.hoverAnim, 0.09, 1.5);
            }


            if (hoveredAll && input.isClicked()) {
                m.setEnabled(!m.isEnabled());
            }

            if (hoveredAll && input.isRightClicked() && m.hasSettings()) {
                m.expanded = !m.expanded;
            }

            if (hoveredArrowAll && input.isClicked() && m.hasSettings()) {
                m.expanded = !m.expanded;
            }

            if (m.hasSettings()) {
                // The arrow points down at 0 degrees when expanded and turns to -90 when
                // collapsed.
                m.arrowAngle = Render.animate(m.arrowAngle, m.expanded ? 0 : -90, 1000);
                int dim = 5;
                // rotate the arrow around its center
                double x = this.x + width - 8;
                x += dim / 2;
                double y = yy + 7 + 1;
                y += dim / 2;
                GL11.glPushMatrix();
                GL11.glTranslated(x, y, 0);
                GL11.glRotated(m.arrowAngle, 0, 0, 1);
                GL11.glTranslated(-x, -y, 0);
                if (hoveredArrowAll) {
                    Render.drawImage(new Texture("Power/icons/arrow_down.png"), this.x + width - 8, yy + 7 + 1, dim, dim, new Color(180, 180, 180));
                } else {
                    Render.drawImage(new Texture("Power/icons/arrow_down.png"), this.x + width - 8, yy + 7 + 1, dim, dim, new Color(255, 255, 255));
                }
                GL11.glPopMatrix();
            }

            Render.drawRect(x, yy, x + width, yy + targetHeight, ColorUtil.withAlpha(Theme.primary.color, (float) m.hoverAnim));
            tf.drawString(m.getName(), x + (width - tf.stringWidth(m.getName())) / 2 - 15, yy + (targetHeight - tf.fontHeight()) / 2, m.isEnabled() ? Theme.secondary.color : Theme.secondary.color);

            // Settings rows appear in three groups, page widgets, then sliders, then toggles, each
            // in Setting.settings order; every row adds 20 to both yy and childrenHeight.
            if (m.expanded) {
                int yy1 = yy;

                for (Setting s : Setting.settings) {
                    if (s.getKey().split("_")[0].equalsIgnoreCase(m.getName())) {
                        if (s.enumMode) {
                            yy += targetHeight;
                            childrenHeight += targetHeight;
                            Render.drawRect(x, yy, x + width, yy + targetHeight, ColorUtil.withAlpha(Theme.primary.color, 0.6f));

                            PageWidget button = buttons.get(s);
                            button.width = width;
                            button.render(mouseX, mouseY, x, yy);
                        }
                    }
                }

                for (Setting s : Setting.settings) {
                    if (s.getKey().split("_")[0].equalsIgnoreCase(m.getName())) {
                        if (s.hasSlider) {
                            yy += targetHeight;
                            childrenHeight += targetHeight;
                            Render.drawRect(x, yy, x + width, yy + targetHeight, ColorUtil.withAlpha(Theme.primary.color, 0.6f));
                            double val = (double) s.getValue();
                            ValueSlider slider = sliders.get(s);
                            slider.width = width - 3;
                            // The slider is placed one pixel in from the left and 5 pixels below
                            // the row top, and it returns the value to store.
                            double r = slider.render((float) val, mouseX, mouseY, x + 1, yy + 10 - 5);

                            // The returned value is written back every frame, whether or not the
                            // slider moved.
                            s.setValue(r);
                        }
                    }
                }

                for (Setting s : Setting.settings) {
                    if (s.getKey().split("_")[0].equalsIgnoreCase(m.getName())) {
                        if (s.hasToggle) {
                            yy += targetHeight;
                            childrenHeight += targetHeight;
                            Render.drawRect(x, yy, x + width, yy + targetHeight, ColorUtil.withAlpha(Theme.primary.color, 0.5f));

                            ToggleWidget toggle = toggles.get(s);
                            toggle.width = width;
                            toggle.render(mouseX, mouseY, x, yy);
                        }
                    }
                }

                // Thin lines mark the top and bottom of the expanded settings block.
                Render.drawRect(x, yy1 + targetHeight, x + width, yy1 + targetHeight + 1, ColorUtil.withAlpha(Theme.primary.color, 0.5f));
                Render.drawRect(x, yy + targetHeight - 1, x + width, yy + targetHeight, ColorUtil.withAlpha(Theme.primary.color, 0.5f));
            }
            yy += targetHeight;
        }


        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPopMatrix();

        // The wheel is read only while the pointer lies over the panel column, between the header
        // top and the last row.
        if (mouseX >= x && mouseX <= x + width && mouseY + scrollOffset >= y && mouseY + scrollOffset <= yy) {
            float dWheel = Mouse.getDWheel();
            // Mouse.getDWheel gives the wheel change since its last call; one notch of -120 shifts
            // the list by -12 pixels.
            scrollOffset += dWheel / 10.0f;

        }


        // keep the last entry from scrolling above the visible area
        if (yy - y > maxDrawingY) {
            // Example: rows ending 400 below y give a lowest allowed offset of 248 - 400 = -152,
            // so the last row stays at the bottom edge.
            double bottomY = yy - y + scrollOffset;
            if (bottomY < maxDrawingY) {
                scrollOffset = maxDrawingY - yy + y;
            }
        }

        // The list can never scroll down past its start, and a list that fits in 248 pixels is
        // never scrolled.
        if (scrollOffset > 0 || yy - y <= maxDrawingY) {
            scrollOffset = 0;
        }

    }

    /**
     * A press that lands on a slider of an expanded module starts its drag and marks the input
     * consumed, using the same scroll shift as draw.
     */
    public void handleClick(int mouseX, int mouseY) {
        mouseY -= (int) scrollOffset;
        for (Module m : modules) {
            if (m.expanded) {
                for (Setting s : Setting.settings) {
                    if (s.getKey().split("_")[0].equalsIgnoreCase(m.getName())) {
                        if (s.hasSlider) {
                            ValueSlider slider = sliders.get(s);
                            if (slider.press(mouseX, mouseY)) {
                                input.consumed = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every slider of an expanded module is released, wherever the pointer is, so a drag ends even
     * off the slider.
     */
    public void handleRelease(int mouseX, int mouseY) {

        for (Module m : modules) {
            if (m.expanded) {
                for (Setting s : Setting.settings) {
                    if (s.getKey().split("_")[0].equalsIgnoreCase(m.getName())) {
                        if (s.hasSlider) {
                            ValueSlider slider = sliders.get(s);
                            slider.release();
                        }
                    }
                }
            }
        }
    }

    private void initSliders() {
        for (Module m : modules) {
            for (Setting s : Setting.settings) {
                if (s.getKey().split("_")[0].equalsIgnoreCase(m.getName())) {
                    if (s.hasSlider) {
                        // The slider label is the key part after the first underscore; e.g. a key
                        // "Speed_Amount" gives the label "Amount".
                        ValueSlider slider = new ValueSlider(s.getKey().split("_")[1], (double) s.getMin(), (double) s.getMax(), s.getStep(), width - 3);
                        sliders.put(s, slider);
                    }
                }
            }
        }
    }

    private void initButtons() {
        int targetHeight = 20;
        for (Module m : modules) {
            for (Setting s : Setting.settings) {
                if (s.getKey().split("_")[0].equalsIgnoreCase(m.getName())) {
                    if (s.enumMode) {
                        PageWidget button = new PageWidget(s, input, width, targetHeight);
                        buttons.put(s, button);
                    }
                }
            }
        }
    }

    private void initToggles() {
        int targetHeight = 20;
        for (Module m : modules) {
            for (Setting s : Setting.settings) {
                if (s.getKey().split("_")[0].equalsIgnoreCase(m.getName())) {
                    if (s.hasToggle) {
                        ToggleWidget toggle = new ToggleWidget(s, input, width, targetHeight);
                        toggles.put(s, toggle);
                    }
                }
            }
        }
    }

    /**
     * Runs after loadModules, since each builder walks the loaded modules to find their settings.
     */
    private void initComponents() {
        initSliders();
        initButtons();
        initToggles();
    }

    private void loadModules() {
        for (Module m : Client.instance.getModules()) {
            if (m.getCategory() == category) {
                modules.add(m);
            }
        }
    }
}
