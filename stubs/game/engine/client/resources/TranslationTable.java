// Stand-in for the game's loaded translations: key=value lines from lang/<code>.lang of each language
// asked for, later ones over earlier ones (a key with no entry formats as itself). The language
// manager hands the table to I18n.
package game.engine.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranslationTable {
    public final Map<String, String> entries = new HashMap<String, String>();
    private boolean unicode;

    public synchronized void load(ResourceManager manager, List<String> codes) {
        entries.clear();
        for (String code : codes) {
            // Only the game's own lang files are read, never a pack's; the game merges the file
            // from every pack that has it.
            try (InputStream in = manager.open("lang/" + code + ".lang")) {
                if (in == null) {
                    continue;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    int eq = line.indexOf('=');
                    if (eq > 0 && !line.startsWith("#")) {
                        // Values are kept as written; the game also turns %d and %f placeholders
                        // into %s.
                        entries.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                }
            } catch (IOException e) {
                System.err.println("Translations not read: " + e);
            }
        }
        unicode = countUnicode();
    }

    /** Whether more than a tenth of the translated characters lie beyond the font's 256. */
    private boolean countUnicode() {
        int wide = 0, all = 0;
        for (String value : entries.values()) {
            for (char c : value.toCharArray()) {
                if (c > 255) {
                    wide++;
                }
            }
            all += value.length();
        }
        return all > 0 && (float) wide / all > 0.1F;
    }

    public synchronized boolean isUnicode() {
        return unicode;
    }

    public synchronized String format(String key, Object... parameters) {
        String pattern = entries.containsKey(key) ? entries.get(key) : key;
        try {
            return String.format(pattern, parameters);
        } catch (RuntimeException e) {
            return "Format error: " + pattern;
        }
    }
}
