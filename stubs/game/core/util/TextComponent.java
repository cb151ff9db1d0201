// Stand-in: the game's chat text component under the sign's name (app.core.text.TextComponent).
package game.core.util;

public class TextComponent extends app.core.text.TextComponent {
    public TextComponent(String text) {
        super(text);
    }
}
