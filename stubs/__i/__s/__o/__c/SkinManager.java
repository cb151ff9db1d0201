// Stand-in for the game's skin manager and its session service: the skin and cape of a profile come from
// the textures that the service knows for it (there is no account service in the stand-in, so only those
// put in its table), each registered under "skins/" and its hash and told to the callback.
package __i.__s.__o.__c;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import game.core.util.ResourceLocation;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SkinManager {
    public interface Callback {
        void skinAvailable(MinecraftProfileTexture.Type type, ResourceLocation location, MinecraftProfileTexture texture);
    }

    /** The textures of each profile by its id. */
    public final Map<UUID, Map<MinecraftProfileTexture.Type, MinecraftProfileTexture>> textures = new HashMap<>();

    public SkinManager getSessionService() {
        return this;
    }

    public void fillProfileProperties(GameProfile profile, Callback callback, boolean requireSecure) {
        for (Map.Entry<MinecraftProfileTexture.Type, MinecraftProfileTexture> texture
                : textures.getOrDefault(profile.getId(), new EnumMap<>(MinecraftProfileTexture.Type.class)).entrySet()) {
            callback.skinAvailable(texture.getKey(), new ResourceLocation("skins/" + texture.getValue().getHash()), texture.getValue());
        }
    }

    /** The textures that the service knows for the profile (none for an unknown one). */
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> loadProfileTextures(GameProfile profile) {
        return textures.getOrDefault(profile.getId(), new EnumMap<>(MinecraftProfileTexture.Type.class));
    }

    /** The name the texture is registered under ("skins/" and its hash). */
    public ResourceLocation loadSkin(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        return new ResourceLocation("skins/" + texture.getHash());
    }

    /** The client's cache of the profiles that it has met: those who joined the built-in server. */
    public final UserCache userCache = new UserCache();

    public static class UserCache {
        public UserCache getCache() {
            return this;
        }

        public __i.__s.__w.CacheEntry lookup(String name) {
            GameProfile profile = net.minecraft.server.MinecraftServer.getServer().getPlayerProfileCache().getGameProfileForUsername(name);
            return profile == null ? null : new __i.__s.__w.CacheEntry(profile);
        }
    }
}
