// Stand-in for the game's copy of a player that the client alone shows (another player's body
// as the client sees it): it stands where it is put, with the look and ground state given to it.
package game.core.client.entity;

import com.mojang.authlib.GameProfile;
import game.core.entity.player.Player;
import game.core.world.World;

public class FakePlayer extends Player {
    public FakePlayer(World world, GameProfile profile) {
        super(world, profile.getName());
    }

    /** Takes the other player's place, look and ground state (and, with all, its inventory). */
    public void copyFrom(Player other, boolean all) {
        setPositionAndRotation(other.posX, other.posY, other.posZ, other.rotationYaw, other.rotationPitch);
        onGround = other.onGround;
        if (all) {
            setInventory(other.getInventory());
        }
    }

    /** It is moved only by the one who shows it. */
    @Override
    public void onUpdate() {
    }
}
