// Stand-in for the game's 2D drawing helpers: filled rectangles and textured quads in GUI
// coordinates, through GL11 while the window is open (nothing otherwise).
package game.core.client.gui;

import game.core.client.render.GlState;
import org.lwjgl.opengl.GL11;

public class Gui {
    /** The depth that an instance draws its textured parts at. */
    public float zLevel;

    /** Draws the part (u, v, width, height; 256 to the texture's side) of the bound texture at (x, y). */
    public void drawTexturedModalRect(float x, float y, int u, int v, int width, int height) {
        drawScaledCustomSizeModalRect(x, y, u, v, width, height, width, height, 256.0F, 256.0F);
    }

    /** Draws the part (u, v, width, height) of the bound texture (its size given) at (x, y). */
    public static void drawTexturedRect(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        drawScaledCustomSizeModalRect(x, y, u, v, width, height, width, height, textureWidth, textureHeight);
    }

    public static void drawTexture(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        drawTexturedRect(x, y, u, v, width, height, textureWidth, textureHeight);
    }

    /** Draws the part (u, v, uWidth, vHeight) of the bound texture (its size given) stretched over width by height at (x, y). */
    public static void drawScaledCustomSizeModalRect(float x, float y, float u, float v, int uWidth, int vHeight, int width, int height, float textureWidth, float textureHeight) {
        if (!GlState.active()) {
            return;
        }
        float fu = 1.0F / textureWidth, fv = 1.0F / textureHeight;
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u * fu, (v + vHeight) * fv);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f((u + uWidth) * fu, (v + vHeight) * fv);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f((u + uWidth) * fu, v * fv);
        GL11.glVertex2f(x + width, y);
        GL11.glTexCoord2f(u * fu, v * fv);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
    }

    public static void color(int color) {
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
    }

    /** Fills the rectangle between the two corners, in either order. */
    public static void drawRect(double left, double top, double right, double bottom, int color) {
        if (!GlState.active()) {
            return;
        }
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        color(color);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2d(left, bottom);
        GL11.glVertex2d(right, bottom);
        GL11.glVertex2d(right, top);
        GL11.glVertex2d(left, top);
        GL11.glEnd();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Draws the bound texture over the rectangle, tinted with the colour. */
    public static void drawTexture(int texture, double x, double y, double width, double height, int color) {
        if (!GlState.active() || texture < 0) {
            return;
        }
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        color(color);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2d(0, 0);
        GL11.glVertex2d(x, y);
        GL11.glTexCoord2d(0, 1);
        GL11.glVertex2d(x, y + height);
        GL11.glTexCoord2d(1, 1);
        GL11.glVertex2d(x + width, y + height);
        GL11.glTexCoord2d(1, 0);
        GL11.glVertex2d(x + width, y);
        GL11.glEnd();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Draws the part (u, v, width, height; 256 to the texture's side) of the bound texture at (x, y). */
    public void drawTexturedRect(int x, int y, int u, int v, int width, int height) {
        if (!GlState.active()) {
            return;
        }
        float f = 1.0F / 256.0F;
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u * f, (v + height) * f);
        GL11.glVertex2d(x, y + height);
        GL11.glTexCoord2f((u + width) * f, (v + height) * f);
        GL11.glVertex2d(x + width, y + height);
        GL11.glTexCoord2f((u + width) * f, v * f);
        GL11.glVertex2d(x + width, y);
        GL11.glTexCoord2f(u * f, v * f);
        GL11.glVertex2d(x, y);
        GL11.glEnd();
    }
}
