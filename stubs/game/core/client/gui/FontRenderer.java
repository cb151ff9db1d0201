// Stand-in for the game's font renderer: text widths from a fixed glyph width (scaled by the
// font's size). While the window is open, text is drawn from a glyph sheet that java.awt paints
// once (the printable characters up to 255, accented letters too; other characters draw as '?'); formatting codes (§x) are skipped.
package game.core.client.gui;

import game.core.client.render.GlState;
import game.core.client.render.TextureUtil;
import org.lwjgl.opengl.GL11;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class FontRenderer {
    public static final int GLYPH_WIDTH = 6;
    public static final int FONT_HEIGHT = 9;
    private static final int CELL_W = 12, CELL_H = 18;
    private static int sheet = -1;
    public final float size;
    /** Whether text is drawn in the unicode font, and whether right-to-left text is turned round (kept; one glyph sheet here). */
    public boolean unicodeFlag;
    public boolean bidiFlag;

    public FontRenderer() {
        this(1.0F);
    }

    public FontRenderer(float size) {
        this.size = size;
        this.fontHeight = getHeight();
    }

    /** The line height. */
    public final int fontHeight;

    /** The longest start (or, reversed, end) of the text that fits the width. */
    public String trimStringToWidth(String text, int width, boolean reverse) {
        int n = 0;
        while (n < text.length() && getStringWidth(reverse ? text.substring(text.length() - n - 1) : text.substring(0, n + 1)) <= width) {
            n++;
        }
        return reverse ? text.substring(text.length() - n) : text.substring(0, n);
    }

    public void setUnicodeFlag(boolean unicode) {
        this.unicodeFlag = unicode;
    }

    public void setBidiFlag(boolean bidi) {
        this.bidiFlag = bidi;
    }

    public int getStringWidth(String text) {
        if (text == null) {
            return 0;
        }
        return (int) (text.replaceAll("§.", "").length() * GLYPH_WIDTH * size);
    }

    public int stringWidth(String text) {
        return getStringWidth(text);
    }

    public int getHeight() {
        return (int) (FONT_HEIGHT * size);
    }

    public int fontHeight() {
        return getHeight();
    }

    public int getLineHeight() {
        return getHeight();
    }

    public int stringHeight(String text) {
        return getHeight();
    }

    /** The colour (RGB) of the formatting code's character (0-9, a-f), or -1 for another character. */
    public int getColorCode(char code) {
        int i = "0123456789abcdef".indexOf(Character.toLowerCase(code));
        if (i < 0) {
            return -1;
        }
        int dim = (i >> 3 & 1) * 85;
        int rgb = (i >> 2 & 1) * 170 + dim << 16 | (i >> 1 & 1) * 170 + dim << 8 | (i & 1) * 170 + dim;
        return i == 6 ? 0xFFAA00 : rgb;
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        drawString(text, x + size, y + size, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        return drawString(text, x, y, color);
    }

    public int drawCenteredString(String text, float x, float y, int color) {
        return drawString(text, x - getStringWidth(text) / 2.0F, y, color);
    }

    /** The text broken into lines no wider than width, at the spaces. */
    public java.util.List<String> listFormattedStringToWidth(String text, int width) {
        java.util.List<String> lines = new java.util.ArrayList<>();
        String line = "";
        for (String word : text.split(" ")) {
            if (!line.isEmpty() && getStringWidth(line + " " + word) > width) {
                lines.add(line);
                line = word;
            } else {
                line = line.isEmpty() ? word : line + " " + word;
            }
        }
        lines.add(line);
        return lines;
    }

    /** Draws the text broken into lines no wider than width, one under the other. */
    public void drawSplitString(String text, int x, int y, int width, int color) {
        for (String line : listFormattedStringToWidth(text, width)) {
            drawString(line, x, y, color);
            y += getHeight();
        }
    }

    /** The height of the text broken into lines no wider than width. */
    public int getWordWrappedHeight(String text, int width) {
        return getHeight() * listFormattedStringToWidth(text, width).size();
    }

    /** Draws the text with its top-left corner at (x, y); returns the x after it. */
    public int drawString(String text, float x, float y, int color) {
        if (text == null) {
            return (int) x;
        }
        String plain = text.replaceAll("§.", "");
        if (GlState.active()) {
            if (sheet < 0) {
                sheet = TextureUtil.upload(paintSheet());
            }
            float a = (color >> 24 & 255) / 255.0F;
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, sheet);
            GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, a == 0.0F ? 1.0F : a);
            GL11.glBegin(GL11.GL_QUADS);
            float w = GLYPH_WIDTH * size, h = FONT_HEIGHT * size;
            for (int i = 0; i < plain.length(); i++) {
                char c = plain.charAt(i);
                int index = (c >= 32 && c < 256 ? c : '?') - 32;
                float u = (index % 16) * CELL_W / 256.0F, v = (index / 16) * CELL_H / 256.0F;
                float du = CELL_W / 256.0F, dv = CELL_H / 256.0F;
                float left = x + i * w;
                GL11.glTexCoord2f(u, v);
                GL11.glVertex2f(left, y);
                GL11.glTexCoord2f(u, v + dv);
                GL11.glVertex2f(left, y + h);
                GL11.glTexCoord2f(u + du, v + dv);
                GL11.glVertex2f(left + w, y + h);
                GL11.glTexCoord2f(u + du, v);
                GL11.glVertex2f(left + w, y);
            }
            GL11.glEnd();
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
        return (int) x + getStringWidth(plain);
    }

    private static BufferedImage paintSheet() {
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 16));
        g.setColor(Color.WHITE);
        for (int c = 32; c < 256; c++) {
            int index = c - 32;
            g.drawString(String.valueOf((char) c), (index % 16) * CELL_W + 1, (index / 16) * CELL_H + 14);
        }
        g.dispose();
        return image;
    }
}
