package __s.__s;

import game.engine.client.resources.I18n;

/** The shader screens' text: the game's translation of a key, or the text given where it has none. */
public class Translator
{
    public static String translate(String key, String otherwise)
    {
        Object text = I18n.getTranslations().get(key);
        return text != null ? text.toString() : otherwise;
    }
}
