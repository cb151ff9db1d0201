/*
 * Checks the tab list entries and their skins. In the first test a second connection joins the
 * built-in server, and both connections then list both names in join order. Lookups by name and by
 * profile id give the same entry. The second test shows that an entry settles its skin the first
 * time it is asked: textures registered later with the session service are ignored by it, while a
 * new entry picks them up.
 */
package __i.__s.__o.__i;

import app.core.client.network.NetworkPlayerInfo;
import app.core.client.resources.DefaultSkins;
import client.main.Main;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import game.base.world.WorldOptions.GameMode;
import game.core.client.GameClient;
import game.core.client.network.NetworkManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/** The tab list: filled by the built-in server's player list packets, one PlayerInfo a player. */
class PlayerInfoTest {
    @TempDir
    File dir;

    /**
     * Joins the profile names with commas in the map's order, so the order in which players joined
     * matters to the assertions.
     */
    private static String names(NetworkManager connection) {
        return connection.getPlayerInfoMap().stream().map(info -> info.getProfile().getName()).collect(Collectors.joining(","));
    }

    @Test
    void eachPlayerWhoJoinsIsOnEveryTabList() {
        GameClient game = Main.start(dir, false);
        NetworkManager own = GameClient.getNetHandler();
        String me = own.getProfileName();
        assertEquals(me, names(own));
        assertEquals(GameMode.SURVIVAL, own.getPlayerInfo(me).getGameType());

        NetworkManager guest = new NetworkManager(game.server, "Guest");
        assertEquals(me, names(own), "not on the list before joining");
        // Only join adds the guest, and it then shows on both lists, the host's name first.
        game.server.join(guest, 3.5D, 4.0D, 3.5D);
        assertEquals(me + ",Guest", names(own));
        assertEquals(me + ",Guest", names(guest));
        // The same entry is found by name and by the profile's id.
        assertSame(own.getPlayerInfo("Guest"), own.getPlayerInfo(own.getPlayerInfo("Guest").getProfile().getId()));
        assertEquals("Guest", own.getPlayerInfo("Guest").lookupCache().profile.getName());
    }

    @Test
    void theSkinIsTheDefaultOneUntilTheSessionServiceHasOne() {
        Main.start(dir, false);
        NetworkPlayerInfo info = GameClient.getNetHandler().getPlayerInfo(GameClient.getNetHandler().getProfileName());
        // With no textures known for the profile, the skin and the model are the defaults derived
        // from its id, and hasSkin is false.
        assertSame(DefaultSkins.getDefaultSkin(info.getProfile().getId()), info.getLocationSkin());
        assertEquals(DefaultSkins.getSkinType(info.getProfile().getId()), info.getSkinModel());
        assertFalse(info.hasSkin());

        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = new EnumMap<>(MinecraftProfileTexture.Type.class);
        textures.put(MinecraftProfileTexture.Type.SKIN, new MinecraftProfileTexture("http://textures.invalid/abc.png", Collections.emptyMap()));
        // A skin is registered for this profile's id only after the entry above has already been
        // asked.
        GameClient.getServices().textures.put(info.getProfile().getId(), textures);
        assertSame(DefaultSkins.getDefaultSkin(info.getProfile().getId()), info.getLocationSkin(), "asked once only");

        // A new entry for the same profile asks again and finds the registered skin, its path
        // skins/abc built from the texture named abc.png. That texture has no metadata, so the
        // model is the default, and no cape was registered, so the cape is null.
        NetworkPlayerInfo fresh = new NetworkPlayerInfo(info.getProfile(), GameMode.CREATIVE);
        assertEquals("skins/abc", fresh.getLocationSkin().getResourcePath());
        assertEquals("default", fresh.getSkinModel(), "a skin without a model is the default model");
        assertNull(fresh.getLocationCape());
    }
}
