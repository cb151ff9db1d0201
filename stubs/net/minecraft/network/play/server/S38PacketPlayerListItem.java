// Stand-in for the game's player list packet: the server adds players to (or removes them from) the
// client's tab list, each with its profile, game mode, ping and display name.
package net.minecraft.network.play.server;

import app.core.text.Component;
import com.mojang.authlib.GameProfile;
import game.base.world.WorldOptions.GameMode;
import net.minecraft.network.Packet;

import java.util.ArrayList;
import java.util.List;

public class S38PacketPlayerListItem implements Packet {
    /**
     * This stub has only two actions, while the game's packet also has actions that change a
     * listed player's game mode, latency or display name.
     */
    public enum Action { ADD_PLAYER, REMOVE_PLAYER }

    public final Action action;
    public final List<AddPlayerData> players = new ArrayList<>();

    public S38PacketPlayerListItem(Action action) {
        this.action = action;
    }

    public class AddPlayerData {
        private final GameProfile profile;
        private final int ping;
        private final GameMode gameMode;
        private final Component displayName;

        public AddPlayerData(GameProfile profile, int ping, GameMode gameMode, Component displayName) {
            this.profile = profile;
            this.ping = ping;
            this.gameMode = gameMode;
            this.displayName = displayName;
        }

        public GameProfile getProfile() {
            return profile;
        }

        public int getPing() {
            return ping;
        }

        public GameMode getGameMode() {
            return gameMode;
        }

        public Component getDisplayName() {
            return displayName;
        }
    }
}
