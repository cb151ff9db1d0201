/*
 * Client-side player base that resolves skin, cape and model name from the network handler's
 * per-player info, falling back to default skins derived from the UUID when no info exists. The
 * info object is looked up lazily and cached once found, so later getters reuse it. The
 * constructor strips control codes from the profile name, then registers and initializes the
 * player. Static helpers build a skin resource location from a username and create or reuse a
 * downloading texture for it. A field-of-view multiplier combines sprinting, movement speed and
 * bow draw, then may be passed through a hook.
 */
package __i.__s.__o.__g;

import __h.Environment;
import __h.Hooks;
import __h.PlayerInit;
import __h.PlayerRegistry;

import game.base.world.WorldOptions;
import game.core.world.World;
import game.core.util.ResourceLocation;
import game.core.util.StringUtils;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public abstract class AbstractSkinnedPlayer
        extends game.core.entity.player.Player {
    /**
     * Filled lazily by getPlayerInfo and stays null until the net handler has an entry for this
     * UUID.
     */
    private __i.__s.__o.__i.PlayerInfo p_PlayerInfo;
    private ResourceLocation skinLocation = null;
    private String playerName = null;
    private static final String CLASS_ID = "CL_00000935";

    public AbstractSkinnedPlayer(World world,
            GameProfile profile) {
        super(world, profile);
        this.playerName = profile.getName();
        // Null or empty names are kept as they are, and only non-empty names are stripped.
        if (this.playerName != null && !this.playerName.isEmpty()) {
            this.playerName = StringUtils.stripControlCodes(this.playerName);
        }
        // Registration and init run last, after the name field is already assigned.
        PlayerRegistry.register(this);
        PlayerInit.init(this);
    }

    @Override
    public boolean isSpectator() {
        // Looks up the info again on every call, keyed by the profile id rather than the cached
        // field, and no info counts as not spectating.
        __i.__s.__o.__i.PlayerInfo info = (__i.__s.__o.Minecraft
                .get().getNetHandler().getPlayerInfo(this.getGameProfile().getId()));

        return info != null && info.getGameType() == WorldOptions.GameMode.SPECTATOR;
    }

    public boolean hasPlayerInfo() {
        return this.getPlayerInfo() != null;
    }

    protected __i.__s.__o.__i.PlayerInfo getPlayerInfo() {
        // Only non-null results are cached, so a missing entry is retried on each call until the
        // handler has it.
        if (this.p_PlayerInfo == null) {
            this.p_PlayerInfo = (__i.__s.__o.Minecraft
                    .get().getNetHandler().getPlayerInfo(this.getUniqueID()));
        }

        return this.p_PlayerInfo;
    }

    public boolean hasSkinInfo() {
        __i.__s.__o.__i.PlayerInfo info = (this.getPlayerInfo());
        return info != null && info.hasSkin();
    }

    @Override
    public ResourceLocation getLocationSkin() {
        __i.__s.__o.__i.PlayerInfo info = (this.getPlayerInfo());
        // Without info the skin is the default chosen from the UUID.
        return info == null ? (app.core.client.resources.DefaultSkins
                .getDefaultSkin(this.getUniqueID())) : info.getLocationSkin();
    }

    @Override
    public ResourceLocation getLocationCape() {
        // The local player gets the client's own cape when the setting is on
        if ((Boolean) (__f.__s.__z.__t.Settings.customCape.isEnabled())
                && this.getUniqueID().equals((__i.__s.__o.Minecraft.get().player.getUniqueID()))) {
            ResourceLocation cape = new ResourceLocation("Power/Power.png");
            return cape;
        } else if (Environment.isOnlineMode()) {
            if (this.skinLocation != null) {
                return this.skinLocation;
            }
            __i.__s.__o.__i.PlayerInfo info = (this.getPlayerInfo());
            return info == null ? null : info.getLocationCape();
        } else {
            return null;
        }
    }

    public static game.core.client.render.ThreadDownloadImageData getDownloadImageSkin(ResourceLocation location,
            String username) {
        game.core.client.render.TextureManager textureManager = (__i.__s.__o.Minecraft
                .get().getTextureManager());
        Object texture = (textureManager.getTexture(location));

        // The download is created only once per location, so a later call with the same location
        // returns the registered texture even for another username; its fallback image is the
        // default skin for the name's offline UUID.
        if (texture == null) {
            texture = new game.core.client.render.ThreadDownloadImageData(
                    null, String.format(
                            "http://skins.minecraft.net/MinecraftSkins/%s.png",
                            new Object[] { StringUtils.stripControlCodes(username) }),
                    app.core.client.resources.DefaultSkins
                            .getDefaultSkin(getOfflineUUID(username)),
                    new game.core.client.render.ImageBufferDownload());
            textureManager.loadTexture(location, (game.core.client.render.ThreadDownloadImageData) texture);
        }

        return (game.core.client.render.ThreadDownloadImageData) texture;
    }

    public static ResourceLocation getSkinLocation(String username) {
        // Control codes are stripped, so they never reach the resource path.
        return new ResourceLocation(
                "skins/" + StringUtils.stripControlCodes(username));
    }

    @Override
    public String getModelName() {
        __i.__s.__o.__i.PlayerInfo info = (this.getPlayerInfo());
        // Without info the model name is the default type chosen from the UUID.
        return info == null ? (app.core.client.resources.DefaultSkins
                .getDefaultSkinType(this.getUniqueID())) : info.getSkinModel();
    }

    public float getFovModifier() {
        float fov = 1.0F;
        if (input.sprinting)
            fov *= 1.1F;

        game.core.entity.ai.attributes.AttributeInstance instance = this
                .getEntityAttribute(game.base.entity.SharedAttributes.movementSpeed);
        if (!__f.__s.__z.Config.get("NoFOV").isEnabled())
            fov = (float) (fov * ((instance.getAttributeValue() / input.getFovScale() + 1.0D) / 2.0D));

        // A zero scale or a non-finite result resets to 1.0, which also discards the sprint
        // factor.
        if (input.getFovScale() == 0.0F
                || Float.isNaN(fov) || Float.isInfinite(fov))
            fov = 1.0F;

        if (this.isUsingItem() && this.getItemInUse().getItemUseAction() == __i.__s.__i.ItemActions.BOW) {
            int useCount = this.getItemInUseCount();
            // Progress is draw ticks over 20: 10 ticks gives 0.5, squared 0.25, so fov is
            // multiplied by 0.9625; past 20 ticks progress caps at 1 unsquared, giving 0.85.
            float progress = (float) useCount / 20.0F;

            if (progress > 1.0F)
                progress = 1.0F;
            else
                progress *= progress;
            fov *= 1.0F - progress * 0.15F;
        }

        // When the hook is active, its return value replaces the computed fov.
        return Hooks.fovHook.isActive()
                ? Hooks.invoke(Hooks.fovHook,
                        this, fov)
                : fov;
    }

    public String getPlayerName() {
        return this.playerName;
    }

    public ResourceLocation getCachedSkinLocation() {
        return this.skinLocation;
    }

    @Override
    public void setCachedSkinLocation(ResourceLocation location) {
        this.skinLocation = location;
    }
}
