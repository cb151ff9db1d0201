// Stand-in for the game's translation lookup: the key's translation in the game's language, or the key
// itself where it has none, as the game shows a key that has no translation.
package client.game.util;

public class Translator {
    public static String translate(String key) {
        return game.engine.util.StringTranslate.translateKey(key);
    }
}
