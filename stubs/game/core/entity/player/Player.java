// Stand-in for the game's player entity: a living entity with a profile name.
package game.core.entity.player;

import com.mojang.authlib.GameProfile;
import game.core.entity.LivingEntity;
import game.core.world.World;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Player extends LivingEntity {
    private final String name;

    public Player(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public float getEyeHeight() {
        return 1.62F;
    }

    public String getName() {
        return name;
    }

    /** The player's profile: its name, with the id that an offline player of that name has. */
    public GameProfile getGameProfile() {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }
}
