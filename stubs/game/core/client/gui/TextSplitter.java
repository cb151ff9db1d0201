// Stand-in for the game's text splitter: a component's text broken into lines no wider than a width.
package game.core.client.gui;

import app.core.text.TextComponent;

import java.util.ArrayList;
import java.util.List;

public class TextSplitter {
    public static List<TextComponent> splitText(TextComponent component, int width, FontRenderer font, boolean trimSpace, boolean forceColor) {
        List<TextComponent> lines = new ArrayList<>();
        for (String line : font.listFormattedStringToWidth(component.getFormattedText(), width)) {
            lines.add(new TextComponent(trimSpace ? line.trim() : line));
        }
        return lines;
    }
}
