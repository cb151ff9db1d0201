/*
 * Draws a clickable button as a rounded rectangle with a centred label in a custom font. The
 * rectangle swells slightly while the pointer is over it. `drawButton` recomputes the hover flag
 * on each frame and advances or resets the swell animation from it, so `isMouseOver` reports the
 * most recent draw. `mousePressed` tests the same rectangle, but only while the button is enabled
 * and visible.
 */
package mod.client.ui.clickgui.side;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

import mod.client.Client;
import mod.client.util.RenderUtil;
import mod.client.util.render.font.CustomFont;
import mod.client.util.render.font.FontManager;
import mod.client.util.time.TimerUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class SideButton extends GuiButton {
    /**
     * `drawButton`, `mousePressed` and `getHoverState` read these fields of this class for the id,
     * enabled and visible state.
     */
    public int id;

    public boolean enabled;
    protected boolean hovered;

    /**
     * Reset on each frame that the pointer is off the button; nothing else in this class reads it.
     */
    private TimerUtil clickSound = new TimerUtil();

    /**
     * Kept in 0..1: it rises by 0.5 per hovered frame, so it reaches 1 on the second frame, and it
     * drops back to 0 as soon as the pointer leaves.
     */
    private float hoverProgress;
    public String label;
    private int color;
    private CustomFont font;

    public boolean visible;

    public SideButton(int buttonId, int x, int y, int width, int height,
                      String buttonText, int color) {
        // The superclass gets a fixed 10×12 size, and the given width and height overwrite it
        // right after, so drawing and hit tests use the caller's size.
        super(buttonId, x, y, 10, 12, buttonText);
        this.width = width;
        this.height = height;
        this.enabled = true;
        this.visible = true;
        this.id = buttonId;
        this.xPosition = x;
        this.yPosition = y;
        this.label = buttonText;
        this.color = color;
        FontManager fontManager = Client.fontManager;
        // Without an explicit font, the static button font from FontManager is used.
        font = FontManager.buttonFont;
    }

    public SideButton(int buttonId, int x, int y, int width, int height,
                      String buttonText, int color, CustomFont font) {
        super(buttonId, x, y, 10, 12, buttonText);
        this.width = width;
        this.height = height;
        this.enabled = true;
        this.visible = true;
        this.id = buttonId;
        this.xPosition = x;
        this.yPosition = y;
        this.label = buttonText;
        this.color = color;
        this.font = font;
    }


    /**
     * Returns 0 when disabled, 2 when enabled and hovered, and 1 otherwise; disabled wins even
     * while hovered.
     */
    protected int getHoverState(boolean mouseOver) {
        int i = 1;
        if (!this.enabled) {
            i = 0;
        } else if (mouseOver) {
            i = 2;
        }
        return i;
    }

    public void drawButton(Minecraft renderer, int mouseX, int mouseY) {
        if (visible) {
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            // The bounds are half-open: with xPosition 10 and width 50, x values 10 to 59 count as
            // over the button.
            hovered = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
            int k = this.getHoverState(hovered);
            GlStateManager.enableBlend();
            // 770/771 are the standard OpenGL SRC_ALPHA / ONE_MINUS_SRC_ALPHA factors, so the
            // colour's alpha blends the rectangle over what is behind it.
            GlStateManager.tryBlendFuncSeparate(770, 771, 1, 0);
            GlStateManager.blendFunc(770, 771);
            if (!hovered) {
                clickSound.reset();
                hoverProgress = 0;
            }
            if (hovered) {
                hoverProgress += 0.5f;
                if (hoverProgress > 1) {
                    hoverProgress = 1;
                }
            }
            float fw = height / 2.0F;
            // At full hover the rectangle grows 0.1 px on each side and 1 px above and below: with
            // yPosition 20 and height 16 it spans 20–36 at rest and 19–37 when hovered.
            RenderUtil.drawRoundedRect(xPosition - hoverProgress * 0.1f, yPosition - (hoverProgress), xPosition + width + hoverProgress * 0.1f, yPosition + fw*2 + hoverProgress, 1f, color);
            GL11.glColor3f(2.55f, 2.55f, 2.55f);
            // Called on every visible frame, so subclasses can override this empty hook to react
            // to the pointer while drawing.
            mouseDragged(renderer, mouseX, mouseY);
            GL11.glPushMatrix();
            {
                // Saving all attribute state keeps the font renderer's GL changes from leaking
                // into later drawing.
                GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
                GL11.glScaled(1f, 1f, 1f);
                int i = -1;
                float f = font.getStringWidth(__i.__s.__r.__PowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPowerClientPo_3.tv(label));
                // The horizontal centre uses integer division and the vertical offset uses float
                // division; the text is white when hovered and a fixed grey otherwise.
                font.drawCenteredString(label, xPosition + width / 2, yPosition + (height - font.getHeight()) / 2.0F, hovered ? -1 : 0xFFCACACA);
                GL11.glPopAttrib();
            }
            GL11.glPopMatrix();
        }
    }

    /**
     * The returned colour comes only from `Color.darker()`, so `amount` does not change the
     * result.
     */
    private Color darkenColor(Color c, int amount) {
        int r = c.getRed(), g = c.getBlue(), b = c.getGreen();
        if (r >= amount) r -= amount;
        if (g >= amount) g -= amount;
        if (b >= amount) b -= amount;

        return c.darker();
    }

    protected void mouseDragged(Minecraft renderer, int mouseX, int mouseY) {
    }


    public void mouseReleased(int mouseX, int mouseY) {
    }


    /**
     * Recomputes the bounds from the arguments rather than reusing `hovered`, so a press registers
     * even if no draw has run since the pointer moved.
     */
    public boolean mousePressed(Minecraft renderer, int par2, int par3) {
        if (this.enabled && visible) {
            return par2 >= this.xPosition && par3 >= this.yPosition && par2 < this.xPosition + this.width && par3 < this.yPosition + this.height;
        } else {
            return false;
        }
    }

    /**
     * Reflects the pointer position at the last `drawButton` call, not the current one.
     */
    public boolean isMouseOver() {
        return hovered;
    }

    public void drawButtonForegroundLayer(int mouseX, int mouseY) {

    }

    public void playPressSound(SoundHandler handler) {
        // Plays the standard button press sound at pitch 1.0.
        handler.playSound(PositionedSoundRecord.create(new ResourceLocation("gui.button.press"), 1.0F));
    }

    public int getButtonWidth() {
        return this.width;
    }

    /**
     * Changes both the drawn width and the clickable area, since both read this field.
     */
    public void setWidth(int width) {
        this.width = width;
    }

}
