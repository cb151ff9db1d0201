// Stand-in for the game's completion of a player profile known only by name: there is no profile service here, so
// the built-in server's cache of the players who joined gives the whole profile; an unknown name stays as it is.
package app.game.model;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class ProfileResolver {
    public static GameProfile resolve(GameProfile profile) {
        MinecraftServer server = MinecraftServer.getServer();
        GameProfile known = server == null ? null : server.getPlayerProfileCache().getGameProfileForUsername(profile.getName());
        return known != null ? known : profile;
    }
}
