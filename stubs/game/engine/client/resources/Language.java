// Stand-in for the game's language entry: its code, region, name and whether it reads right to left.
package game.engine.client.resources;

/**
 * Holds a language's code, region, name and right-to-left flag; ordering and both code getters use
 * the code.
 */
public class Language extends app.core.model.content.ItemValue implements Comparable<Language> {
    private final String code;
    private final String region;
    private final String name;
    private final boolean bidirectional;

    public Language(String code, String region, String name, boolean bidirectional) {
        this.code = code;
        this.region = region;
        this.name = name;
        this.bidirectional = bidirectional;
    }

    public String getCode() {
        return code;
    }

    public String getLanguageCode() {
        return code;
    }

    public boolean isRightToLeft() {
        return bidirectional;
    }

    public boolean isBidirectional() {
        return bidirectional;
    }

    @Override
    public String toString() {
        return name + " (" + region + ")";
    }

    @Override
    public int compareTo(Language other) {
        return code.compareTo(other.code);
    }
}
