// Stand-in for the game's falling behaviour of a block (set as it starts to fall): whether it hurts
// the entities it lands on (the flag's name is the block's).
package client.game.entity.falling;

public class FallingProperties {
    private boolean hasGravity;

    public FallingProperties setHasGravity(boolean hasGravity) {
        this.hasGravity = hasGravity;
        return this;
    }

    public boolean hasGravity() {
        return hasGravity;
    }
}
