// Stand-in for the game's player abilities: creative mode and whether the player may change blocks.
package game.core.entity.player;

public class PlayerCapabilities {
    public boolean isCreativeMode;
    public boolean allowEdit = true;
    public boolean isFlying;
}
