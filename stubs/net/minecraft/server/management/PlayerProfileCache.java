// Stand-in for the server's cache of player profiles: the profile (name and id) of each player who joined.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerProfileCache {
    private final Map<String, GameProfile> byName = new LinkedHashMap<>();

    public void addEntry(GameProfile profile) {
        byName.put(profile.getName().toLowerCase(), profile);
    }

    public GameProfile getGameProfileForUsername(String name) {
        // A name that is not cached gives null here, while the game's cache first looks the name
        // up through the profile service.
        return byName.get(name.toLowerCase());
    }

    public GameProfile getProfileByUUID(UUID id) {
        for (GameProfile profile : byName.values()) {
            if (profile.getId().equals(id)) {
                return profile;
            }
        }
        return null;
    }
}
