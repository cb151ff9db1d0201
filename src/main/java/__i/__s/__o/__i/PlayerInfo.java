/*
 * Holds what the client knows about one listed player: the profile, game mode, ping, display name,
 * and hurt, death and timing counters. Skin and cape come lazily: the first call to a skin or cape
 * getter starts one profile-properties request through the session service, whose callback writes
 * the package-visible texture fields. Until then the getters fall back to defaults or null. The
 * loadStarted flag, guarded by the object's monitor, keeps that request to at most one per
 * instance.
 */
package __i.__s.__o.__i;

import game.base.world.WorldOptions;
import game.core.client.GameClient;
import app.core.client.resources.DefaultSkins;
import __i.__s.__o.__c.SkinManager;
import app.core.text.Component;
import game.core.util.ResourceLocation;
import __i.__s.__w.CacheEntry;

import com.google.common.base.Objects;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import net.minecraft.network.play.server.S38PacketPlayerListItem;

public class PlayerInfo
{
	private final GameProfile profile;
	
	private WorldOptions.GameMode gameType;
	private int ping;
	
	/**
	 * Never reset, so a failed or empty load is not retried for this instance.
	 */
	private boolean loadStarted = false;
	ResourceLocation skinLocation;
	ResourceLocation capeLocation;
	String skinModel;
	
	private Component displayName;
	private int hurtTime = 0;
	private int deathTime = 0;
	private long lastPacketTime = 0;
	private long lastHeardTime = 0;
    private long lastUpdateTime = 0;
	
	public PlayerInfo(GameProfile profile)
	{
		this.profile = profile;
	}

	/**
	 * Copies the add-player entry, whereas the profile-only constructor leaves game mode and
	 * display name null and ping at 0.
	 */
	public PlayerInfo(S38PacketPlayerListItem.AddPlayerData data)
	{
		this.profile = data.getProfile();
		this.gameType = data.getGameMode();
		this.ping = data.getPing();
		this.displayName = data.getDisplayName();
	}

	public GameProfile getProfile()
	{
		return this.profile;
	}

	public WorldOptions.GameMode getGameType()
	{
		return this.gameType;
	}

	public int getPing()
	{
		return this.ping;
	}

	protected void setGameType(WorldOptions.GameMode gameType)
	{
		this.gameType = gameType;
	}

	protected void setPing(int ping)
	{
		this.ping = ping;
	}

	public boolean hasSkin()
	{
		return (skinLocation != null);
	}

	public String getSkinModel()
	{
		// Before a skin model is reported, the default skin type for the profile id is returned.
		return (skinModel == null ? DefaultSkins.getSkinType(profile.getId()) : skinModel);
	}

	public ResourceLocation getLocationSkin()
	{
		if (skinLocation == null)
			loadTextures();

		// The load may not have filled skinLocation yet, so the default skin for the profile id
		// stands in.
		return (ResourceLocation) com.google.common.base.Objects.firstNonNull(skinLocation, DefaultSkins.getDefaultSkin(profile.getId()));
	}

	public ResourceLocation getLocationCape()
	{
		if (capeLocation == null)
			loadTextures();

		// No fallback here: this stays null until a cape has been delivered.
		return capeLocation;
	}

	public CacheEntry lookupCache()
	{
		return GameClient.getServices().userCache.getCache().lookup(getProfile().getName());
	}

	protected void loadTextures()
	{
		synchronized (this)
		{
			// Check and set happen under the same lock, so concurrent callers start only one
			// request.
			if (!loadStarted)
			{
				loadStarted = true;
				GameClient.getServices().getSessionService().fillProfileProperties(profile, new SkinManager.Callback()
				{
					public void skinAvailable(MinecraftProfileTexture.Type type, ResourceLocation location, MinecraftProfileTexture texture)
					{
						switch (type)
						{
							case SKIN:
								skinLocation = location;
								skinModel = texture.getMetadata("model");

								// A skin texture without model metadata is recorded as "default".
								if (skinModel == null)
									skinModel = "default";

								break;
							case CAPE:
								capeLocation = location;
								break;
							default:
								break;
						}
					}
				}, true);
			}
		}
	}

	public void setDisplayName(Component displayName)
	{
		this.displayName = displayName;
	}

	public Component getDisplayName()
	{
		return this.displayName;
	}

	public int getHurtTime()
	{
		return this.hurtTime;
	}

	public void setHurtTime(int hurtTime)
	{
		this.hurtTime = hurtTime;
	}

	public int getDeathTime()
	{
		return this.deathTime;
	}

	public void setDeathTime(int deathTime)
	{
		this.deathTime = deathTime;
	}

	public long getLastPacketTime()
	{
		return this.lastPacketTime;
	}

	public void setLastPacketTime(long lastPacketTime)
	{
		this.lastPacketTime = lastPacketTime;
	}

	public long getLastHeardTime()
	{
		return this.lastHeardTime;
	}

	public void setLastHeardTime(long lastHeardTime)
	{
		this.lastHeardTime = lastHeardTime;
	}

	public long getLastUpdateTime()
	{
		return this.lastUpdateTime;
	}

	public void setLastUpdateTime(long lastUpdateTime)
	{
		this.lastUpdateTime = lastUpdateTime;
	}
}
