// Stand-in for the game's skin parts: the overlay parts of a player's skin that the player may show.
package net.minecraft.entity.player;

/**
 * No bit masks, unlike the game's enum.
 */
public enum PlayerModelPart {
    CAPE, JACKET, LEFT_SLEEVE, RIGHT_SLEEVE, LEFT_PANTS_LEG, RIGHT_PANTS_LEG, HAT
}
