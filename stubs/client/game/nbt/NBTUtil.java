// Stand-in for the game's writing of a player profile into a compound tag (name and id).
package client.game.nbt;

import com.mojang.authlib.GameProfile;
import game.core.nbt.CompoundTag;

public class NBTUtil {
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
