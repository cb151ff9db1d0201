// Stand-in for the game's text formatting codes that the title screen uses around a link.
package game.base.util;

public class Links {
    public static final String UNDERLINE = "§n";
    public static final String RESET = "§r";
}
