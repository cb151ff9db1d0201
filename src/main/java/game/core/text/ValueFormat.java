/*
 * prefix is a public, non-final static, so any code can change it for every later use.
 */
package game.core.text;

/**
 * How a module's suffix value is written after its name.
 */
public class ValueFormat {
    public static String prefix = "§7";
}
