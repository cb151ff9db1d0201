// Stand-in for the game's stat: an id and its name text; registered stats are found by id. The
// client's StatList stats are stats of this kind, so the player counts both alike.
package __i.__s.__t;

import __i.__s.__r.StatType;
import app.core.text.TextComponent;

import java.util.HashMap;
import java.util.Map;

public class Stat {
    public static final Map<String, Stat> registry = new HashMap<>();
    public final String id;
    public final TextComponent text;
    /** How its count is shown: the plain number format, digits grouped by thousands. */
    public NumberFormatter formatter = java.text.NumberFormat.getIntegerInstance(java.util.Locale.US)::format;
    protected boolean special;
    private Class<? extends StatType> dataType;

    public Stat(String id, TextComponent text) {
        this.id = id;
        this.text = text;
    }

    public Stat setSpecial() {
        this.special = true;
        return this;
    }

    public Stat register() {
        if (registry.containsKey(id)) {
            throw new IllegalStateException("Duplicate stat id: " + id);
        }
        registry.put(id, this);
        return this;
    }

    /** The stat itself (the form that the achievement popup reads it in). */
    public Stat getStat() {
        return this;
    }

    public boolean isSpecial() {
        return special;
    }

    /** The stat's name text. */
    public TextComponent getStatName() {
        return createTextComponent();
    }

    /** The stat's name as the chat shows it. */
    public String getName() {
        return text.getUnformattedText();
    }

    public boolean isAchievement() {
        return false;
    }

    /** A fresh copy of the name text (translated) each call. */
    public TextComponent createTextComponent() {
        return new TextComponent(text.getUnformattedText());
    }

    public Stat asType(Class<? extends StatType> type) {
        this.dataType = type;
        return this;
    }

    @Override
    public String toString() {
        return id;
    }
}
