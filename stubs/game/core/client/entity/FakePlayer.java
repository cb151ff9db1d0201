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

    public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        rotationYaw = yaw;
        rotationPitch = pitch;
    }

    /** It is moved only by the one who shows it. */
    @Override
    public void onUpdate() {
    }
}
