// Stand-in for the game's writing of a player profile into a compound tag (name and id), and its reading back.
package client.game.nbt;

import com.mojang.authlib.GameProfile;
import game.core.nbt.CompoundTag;

public class NBTUtil {
    /** The profile in the tag; null when it names neither a name nor an id. */
    public static GameProfile readGameProfileFromNBT(CompoundTag tag) {
        String name = tag.hasKey("Name") ? tag.getString("Name") : null;
        java.util.UUID id = tag.hasKey("Id") ? java.util.UUID.fromString(tag.getString("Id")) : null;
        return name == null && id == null ? null : new GameProfile(id, name);
    }

    public static CompoundTag writeGameProfile(CompoundTag tag, GameProfile profile) {
        if (profile.getName() != null) {
            tag.setString("Name", profile.getName());
        }
        if (profile.getId() != null) {
            tag.setString("Id", profile.getId().toString());
        }
        return tag;
    }
}
