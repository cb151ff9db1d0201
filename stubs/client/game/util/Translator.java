// Stand-in for the game's translation lookup. No language files ship with the stand-in, so a key
// translates to itself, as the game shows a key that has no translation.
package client.game.util;

public class Translator {
    public static String translate(String key) {
        return key;
    }
}
