// Stand-in for the game's chat colours that the help command and the operators' echo name, with their formatting codes.
package game.common.util;

public enum ChatColors {
    HEADER('2'), FOOTER('a'), ERROR('c'), GRAY('7');

    private final char code;

    ChatColors(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
