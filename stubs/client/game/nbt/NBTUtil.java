// Stand-in for the game's player-profile tag helper under the skull's names: NbtUtils reads and writes the profile.
package client.game.nbt;

import com.mojang.authlib.GameProfile;
import game.core.nbt.CompoundTag;
import lib.mc.nbt.NbtUtils;

public class NBTUtil {
    public static GameProfile readGameProfileFromNBT(CompoundTag tag) {
        return NbtUtils.readGameProfile(tag);
    }

    public static CompoundTag writeGameProfile(CompoundTag tag, GameProfile profile) {
        return NbtUtils.writeGameProfile(tag, profile);
    }
}
