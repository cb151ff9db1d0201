// Stand-in for the game's older translator: the table of translations that it reads.
package game.engine.util;

import java.util.HashMap;
import java.util.Map;

public class StringTranslate {
    private static final Map<String, String> entries = new HashMap<String, String>();

    public static synchronized void replaceTranslations(Map<String, String> translations) {
        entries.clear();
        entries.putAll(translations);
    }

}
