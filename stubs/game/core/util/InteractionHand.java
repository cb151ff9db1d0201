// Stand-in for the game's hands that a player uses things with.
package game.core.util;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
