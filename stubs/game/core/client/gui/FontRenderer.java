// Stand-in for the game's font renderer: text widths from a fixed glyph width (no font texture is loaded).
package game.core.client.gui;

public class FontRenderer {
    public static final int GLYPH_WIDTH = 6;

    public int getStringWidth(String text) {
        if (text == null) {
            return 0;
        }
        return text.replaceAll("§.", "").length() * GLYPH_WIDTH;
    }
}
