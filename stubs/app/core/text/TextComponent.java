// Stand-in for the game's chat text component: a line of text with its formatting codes.
package app.core.text;

public class TextComponent implements Component {
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** The text as the chat box shows it on standard output, without its formatting codes. */
    public String getUnformattedText() {
        return text.replaceAll("§.", "");
    }
}
