// Stand-in for the game's user cache entry: the profile found under a name.
package __i.__s.__w;

import com.mojang.authlib.GameProfile;

public class CacheEntry {
    public final GameProfile profile;

    public CacheEntry(GameProfile profile) {
        this.profile = profile;
    }
}
