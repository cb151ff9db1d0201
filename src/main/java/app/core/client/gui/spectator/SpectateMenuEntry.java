/*
 * Shows one player in the spectator menu and, when chosen, asks the server to let the local player
 * spectate them. The skin is looked up and its loading started in the constructor, so render only
 * binds it.
 */
package app.core.client.gui.spectator;

import app.core.client.gui.menu.Menu;
import game.core.client.Minecraft;
import game.core.client.gui.Gui;
import game.core.client.render.GlStateManager;
import app.core.client.skin.SkinLoader;
import app.core.text.Component;
import game.core.util.ResourceLocation;
import app.core.text.TextComponent;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.play.client.C18PacketSpectate;

public class SpectateMenuEntry implements MenuEntry {

    private final GameProfile profile;
    private final ResourceLocation skin;

    /**
     * Resolves the skin location from the profile name and starts loading it before the entry is
     * first drawn.
     */
    public SpectateMenuEntry(GameProfile entry) {
        this.profile = entry;
        this.skin = SkinLoader.getSkin(entry.getName());
        SkinLoader.loadSkin(this.skin, entry.getName());
    }

    @Override
    public void accept(Menu visitor) {
        // The packet carries the profile's id, not its name; the menu passed in is not used.
        Minecraft.getMinecraft().getNetHandler().sendPacket(new C18PacketSpectate(this.profile.getId()));
    }

    @Override
    public Component title() {
        return new TextComponent(this.profile.getName());
    }

    @Override
    public void render(float brightness, int alpha) {
        Minecraft.getMinecraft().getTextureManager().bindTexture(this.skin);
        // alpha runs from 0 to 255, so 255 gives 1.0 and 0 gives fully
        // transparent.
        GlStateManager.color(1, 1, 1, alpha / 255f);
        // Draws the 8x8 region at u 8, v 8 of the 64x64 skin, scaled to 12x12 at (2,2), then the
        // region at u 40 over it; brightness is not applied here.
        Gui.drawScaledCustomSizeModalRect(2, 2, 8.0f, 8.0f, 8, 8, 12, 12, 64, 64);
        Gui.drawScaledCustomSizeModalRect(2, 2, 40.0f, 8.0f, 8, 8, 12, 12, 64, 64);
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
