// Stand-in for the game's chat text component: a line of text with its formatting codes and style,
// followed by the components appended to it.
package app.core.text;

public class TextComponent implements Component {
    private final String text;
    private game.common.util.TranslatedMessage.Style style = new game.common.util.TranslatedMessage.Style();
    private final java.util.List<TextComponent> siblings = new java.util.ArrayList<>();

    public TextComponent(String text) {
        this.text = text;
    }

    public game.common.util.TranslatedMessage.Style getStyle() {
        return style;
    }

    public void setStyle(game.common.util.TranslatedMessage.Style style) {
        this.style = style;
    }

    public TextComponent append(TextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getText() {
        return text;
    }

    /** Its own text, without the appended components. */
    public String getOwnText() {
        return text;
    }

    /** Its own text then the appended components', each after its style's formatting codes. */
    public String getFormattedText() {
        StringBuilder all = new StringBuilder(text);
        for (TextComponent sibling : siblings) {
            all.append(sibling.getStyle().getFormattingCode()).append(sibling.getFormattedText());
        }
        return all.toString();
    }

    /** The text as the chat box shows it on standard output, without its formatting codes. */
    public String getUnformattedText() {
        return getFormattedText().replaceAll("§.", "");
    }
}
