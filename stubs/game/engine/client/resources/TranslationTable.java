// Stand-in for the game's loaded translations: key=value lines from assets/lang/<code>.lang on
// the classpath (a key with no entry formats as itself). install() hands the table to I18n.
package game.engine.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslationTable {
    public final Map<String, String> entries = new HashMap<String, String>();
    public String language = "en_US";

    public static TranslationTable install() {
        TranslationTable table = new TranslationTable();
        table.load("en_US");
        I18n.setInstance(table);
        return table;
    }

    public void load(String code) {
        this.language = code;
        try (InputStream in = TranslationTable.class.getResourceAsStream("/assets/lang/" + code + ".lang")) {
            if (in == null) {
                return;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.startsWith("#")) {
                    entries.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        } catch (IOException e) {
            System.err.println("Translations not read: " + e);
        }
    }

    public String format(String key, Object... parameters) {
        String pattern = entries.containsKey(key) ? entries.get(key) : key;
        try {
            return String.format(pattern, parameters);
        } catch (RuntimeException e) {
            return "Format error: " + pattern;
        }
    }
}
