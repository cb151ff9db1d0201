// Stand-in for the game's skull tile entity: the kind of head (0 skeleton, 1 wither skeleton,
// 2 zombie, 3 player, 4 creeper), its rotation on the floor and a player head's owner, saved as
// "SkullType", "Rot" and "Owner".
package client.game.tileentity;

import app.game.tileentity.TileEntity;
import client.game.nbt.NBTUtil;
import com.mojang.authlib.GameProfile;
import game.core.nbt.CompoundTag;

public class SkullTileEntity extends TileEntity {
    private int skullType;
    private int skullRotation;
    private GameProfile playerProfile;

    public int getSkullType() {
        return skullType;
    }

    public void setType(int skullType) {
        this.skullType = skullType;
        this.playerProfile = null;
    }

    public int getSkullRotation() {
        return skullRotation;
    }

    /** getSkullRotation's other name. */
    public int getRotation() {
        return skullRotation;
    }

    public void setSkullRotation(int skullRotation) {
        this.skullRotation = skullRotation;
    }

    public GameProfile getPlayerProfile() {
        return playerProfile;
    }

    public void setPlayerProfile(GameProfile playerProfile) {
        // The game also looks up the profile's skin data here; this stub keeps the profile as
        // given.
        this.skullType = 3;
        this.playerProfile = playerProfile;
        markDirty();
    }

    @Override
    public void readFromNbt(CompoundTag tag) {
        // Unlike the game, this skips the base tile entity's read and ignores an old string
        // ExtraType owner.
        skullType = tag.getByte("SkullType");
        skullRotation = tag.getByte("Rot");
        if (skullType == 3 && tag.hasKey("Owner")) {
            playerProfile = NBTUtil.readGameProfileFromNBT(tag.getCompoundTag("Owner"));
        }
    }

    @Override
    public void writeToNbt(CompoundTag tag) {
        super.writeToNbt(tag);
        tag.setByte("SkullType", (byte) (skullType & 255));
        tag.setByte("Rot", (byte) (skullRotation & 255));
        if (playerProfile != null) {
            tag.setTag("Owner", NBTUtil.writeGameProfile(new CompoundTag(), playerProfile));
        }
    }
}
