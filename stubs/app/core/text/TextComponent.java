// Stand-in for the game's chat text component: a line of text with its formatting codes.
package app.core.text;

public class TextComponent implements Component {
    private final String text;
    private final game.common.util.TranslatedMessage.Style style = new game.common.util.TranslatedMessage.Style();

    public TextComponent(String text) {
        this.text = text;
    }

    public game.common.util.TranslatedMessage.Style getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    public String getFormattedText() {
        return text;
    }

    /** The text as the chat box shows it on standard output, without its formatting codes. */
    public String getUnformattedText() {
        return text.replaceAll("§.", "");
    }
}
