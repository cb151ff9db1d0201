// Stand-in for the game's player list entry (the tab list): a player's profile and game mode, as
// the connection knows them.
package app.core.client.network;

import com.mojang.authlib.GameProfile;
import game.base.world.WorldOptions.GameMode;

public class NetworkPlayerInfo {
    private final GameProfile profile;
    private final GameMode gameMode;

    public NetworkPlayerInfo(GameProfile profile, GameMode gameMode) {
        this.profile = profile;
        this.gameMode = gameMode;
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    /** The profile and game mode under the spectator menu's names. */
    public GameProfile getPlayer() {
        return profile;
    }

    public GameMode getKind() {
        return gameMode;
    }
}
