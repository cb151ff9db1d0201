// Stand-in for the game's base of a stat's view: the stat's name text.
package __i.__s.__w;

import app.core.text.TextComponent;

public class StatBase {
    protected final TextComponent text;

    public StatBase(TextComponent text) {
        this.text = text;
    }
}
