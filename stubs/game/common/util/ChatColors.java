// Stand-in for the game's chat colours that the help command names, with their formatting codes.
package game.common.util;

public enum ChatColors {
    HEADER('2'), FOOTER('a'), ERROR('c');

    private final char code;

    ChatColors(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
