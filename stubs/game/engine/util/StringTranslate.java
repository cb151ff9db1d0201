// Stand-in for the game's older translator: the table of translations that it reads, and a key's
// translation there (formatted with its arguments), or the key itself where the table has none.
package game.engine.util;

import java.util.HashMap;
import java.util.Map;

public class StringTranslate {
    private static final Map<String, String> entries = new HashMap<String, String>();

    public static synchronized void replaceTranslations(Map<String, String> translations) {
        entries.clear();
        entries.putAll(translations);
    }

    public static synchronized boolean isKeyTranslated(String key) {
        return entries.containsKey(key);
    }

    public static synchronized String translateKey(String key) {
        return entries.getOrDefault(key, key);
    }

    public static String translateKeyFormat(String key, Object... args) {
        try {
            return String.format(translateKey(key), args);
        } catch (java.util.IllegalFormatException e) {
            return "Format error: " + translateKey(key);
        }
    }

}
