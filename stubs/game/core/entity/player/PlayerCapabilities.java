// Stand-in for the game's player abilities: creative mode, whether the player may change blocks, fly and be hurt.
package game.core.entity.player;

public class PlayerCapabilities {
    public boolean isCreativeMode;
    public boolean allowEdit = true;
    public boolean isFlying;
    public boolean allowFlying;
    public boolean invulnerable;
}
