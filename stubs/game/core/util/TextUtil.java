// Stand-in for the game's translation of text keys: the stand-in has no language files, so a key
// stands for itself, as the game shows a key that its language lacks.
package game.core.util;

public class TextUtil {
    public static String translate(String key) {
        return key;
    }
}
