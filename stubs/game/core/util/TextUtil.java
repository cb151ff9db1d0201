// Stand-in for the game's translation of text keys: the key's translation in the game's language, or
// the key itself, as the game shows a key that its language lacks.
package game.core.util;

public class TextUtil {
    public static String translate(String key) {
        return game.engine.util.StringTranslate.translateKey(key);
    }
}
