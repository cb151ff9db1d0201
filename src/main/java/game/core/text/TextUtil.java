/*
 * formatName removes each "§" and the single character after it, so "§7Fly§r" becomes "Fly".
 */
package game.core.text;

/**
 * Text helpers for what the client draws.
 */
public class TextUtil {
    /**
     * The name as drawn: without formatting codes.
     */
    public static String formatName(String name) {
        return name.replaceAll("§.", "");
    }
}
