// Stand-in for the game's chat formatting codes: the colour that each item rarity's name takes.
package game.common.util;

public enum Formatting {
    COMMON_FORMAT('f'), UNCOMMON_FORMAT('e'), RARE_FORMAT('b'), EPIC_FORMAT('d');

    private final char code;

    Formatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
