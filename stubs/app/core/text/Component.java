// Stand-in for the game's chat component type: the literal text and the translated line are both one.
package app.core.text;

public interface Component {
    /** The text with its formatting codes. */
    String getFormattedText();
}
