// Stand-in for a crash report's named section of details.
package game.engine.crash;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReportCategory {
    private final String name;
    private final Map<String, Object> sections = new LinkedHashMap<>();

    public CrashReportCategory(String name) {
        this.name = name;
    }

    public void addCrashSection(String key, Object value) {
        sections.put(key, value);
    }

    @Override
    public String toString() {
        // The details come out in the map's own form, {key=value}, not as the game's tab-indented
        // "key: value" lines under "Details:".
        return "-- " + name + " --" + sections;
    }
}
