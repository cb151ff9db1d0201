// Stand-in: the game's player list entry (the tab list, the first commit's PlayerInfo) under the names that
// the spectator menu uses: its profile (getPlayer, getGameProfile) and game mode (getKind).
package app.core.client.network;

import __i.__s.__o.__i.PlayerInfo;
import com.mojang.authlib.GameProfile;
import game.base.world.WorldOptions.GameMode;
import net.minecraft.network.play.server.S38PacketPlayerListItem;

public class NetworkPlayerInfo extends PlayerInfo {
    public NetworkPlayerInfo(GameProfile profile, GameMode gameMode) {
        super(profile);
        setGameType(gameMode);
    }

    public NetworkPlayerInfo(S38PacketPlayerListItem.AddPlayerData data) {
        super(data);
    }

    public GameProfile getGameProfile() {
        return getProfile();
    }

    public GameProfile getPlayer() {
        return getProfile();
    }

    public GameMode getKind() {
        return getGameType();
    }
}
