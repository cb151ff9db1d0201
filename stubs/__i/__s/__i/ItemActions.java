// Stand-in for the game's item use actions: what holding the use key with an item does.
package __i.__s.__i;

public enum ItemActions {
    NONE, EAT, DRINK, BLOCK, BOW
}
