// Stand-in for the game's value that the storage recipes take as one material's damage: the code names it
// by a placeholder alone (Holders.INSTANCE), so it is the placeholder's own number, its ordinal.
package client.game.item;

/**
 * getCount always gives 0.
 */
public enum Holders {
    INSTANCE;

    public int getCount() {
        return ordinal();
    }
}
