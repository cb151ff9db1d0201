// Stand-in: the game's translator under the name that the message screen uses; it formats
// through the language manager's translations (game.engine.client.resources.I18n).
package app.client.game.locale;

import game.engine.client.resources.I18n;

public class Translations {
    public static String format(String key, Object[] args) {
        return I18n.format(key, args);
    }
}
