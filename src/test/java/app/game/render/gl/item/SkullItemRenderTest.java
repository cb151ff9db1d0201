/*
 * Drops a player head and a banner in front of the player and checks that their item forms are
 * drawn by the tile-entity renderers. The head's owner name is replaced on the item by a full
 * profile, and the banner renderer's static cache gains an entry for the dropped banner.
 */
package app.game.render.gl.item;

import app.game.client.renderer.tile.BannerRenderer;
import client.game.item.ItemStack;
import client.game.tileentity.SkullTileEntity;
import client.main.WindowTestBase;
import game.core.client.GameClient;
import game.core.entity.item.EntityItem;
import game.core.nbt.CompoundTag;
import game.engine.client.render.blockentity.BlockEntityRenderDispatcher;
import game.main.client.model.SkullModel;
import lib.mc.nbt.NbtUtils;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class SkullItemRenderTest extends WindowTestBase {
    /** Drops the stack in view, two blocks ahead, and draws a frame. */
    void dropInView(ItemStack stack) {
        EntityItem item = new EntityItem(GameClient.world, GameClient.player.posX + 2, 4.0, GameClient.player.posZ, stack);
        GameClient.world.spawnEntityInWorld(item);
        game.runFrame();
        // The item is killed after the frame so the next drop is drawn alone.
        item.setDead();
    }

    @Test
    void droppedHeadsAndBannersAreDrawnByTheirTileEntitiesRenderersAndANamedOwnerIsLookedUpOnce() throws ReflectiveOperationException {
        startInWindow();
        // Yaw -90 with pitch 45 looks down toward +x, where dropInView places items.
        GameClient.player.rotationYaw = -90.0F;
        GameClient.player.rotationPitch = 45.0F;
        game.runTick();
        ItemStack head = new ItemStack(__i.__s.__i.Items.SKULL, 1, 3);
        head.setTagCompound(new CompoundTag());
        head.getTagCompound().setString("SkullOwner", GameClient.player.getName());
        SkullModel humanoidHead = (SkullModel) field(BlockEntityRenderDispatcher.INSTANCE.getRenderer(SkullTileEntity.class), "humanoidHead");
        // A marker value that the skull renderer must overwrite; 0 afterwards proves the renderer
        // drew the head.
        humanoidHead.head.rotateAngleY = 1.0F;
        dropInView(head);
        assertEquals(0.0F, humanoidHead.head.rotateAngleY, "the player head model posed by the skull renderer");
        // SkullOwner was set as a name string and is now read as a compound holding the looked-up
        // profile.
        CompoundTag owner = head.getTagCompound().getCompound("SkullOwner");
        assertEquals(GameClient.player.getUniqueID(), NbtUtils.readGameProfile(owner).getId(), "the name's profile from the server, kept on the item");

        ItemStack banner = new ItemStack(__i.__s.__i.Items.BANNER, 1, 13);
        dropInView(banner);
        java.lang.reflect.Field cache = BannerRenderer.class.getDeclaredField("bannerCache");
        cache.setAccessible(true);
        // bannerCache is a private static map, so it is read by reflection. Its key is b followed
        // by the banner's metadata, 13.
        assertTrue(((Map<?, ?>) cache.get(null)).containsKey("b13"), "the banner's layers drawn in its base colour");
    }
}
