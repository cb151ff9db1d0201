/*
 * Spawns a remote player in a windowed game and fetches the WitherArmorModelSetup layer from its
 * renderer's private layer list. Armour drawing is detected through the texture manager, since an
 * armour texture is present only once something drew with it. A helmet held in the hand must not
 * load it, while a helmet and leggings in armour slots load both layer textures. The layer's two
 * models are then checked for the parts each left visible.
 */
package game.engine.client.render.entity.layers;

import app.core.client.entity.RemotePlayer;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.WindowTestBase;
import com.mojang.authlib.GameProfile;
import game.core.client.GameClient;
import game.core.client.render.entity.LivingRenderer;
import game.core.util.ResourceLocation;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

/** A player is drawn with the armour he wears in his armour slots, each piece over the parts it covers. */
class WitherArmorModelSetupTest extends WindowTestBase {
    @Test
    void onlyTheArmourWornIsDrawnAndEachPieceOverItsOwnParts() throws ReflectiveOperationException {
        startInWindow();
        RemotePlayer other = new RemotePlayer(GameClient.world, new GameProfile(UUID.randomUUID(), "Other"));
        other.setPosition(GameClient.player.posX + 4, 4.0, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(other);
        Field layers = LivingRenderer.class.getDeclaredField("layerRenderers");
        layers.setAccessible(true);
        WitherArmorModelSetup armour = (WitherArmorModelSetup) ((List<?>) layers.get(game.getRenderView().getEntityRenderObject(other))).stream()
                .filter(l -> l instanceof WitherArmorModelSetup).findFirst().orElseThrow();
        ResourceLocation ironOuter = new ResourceLocation("textures/models/armor/iron_layer_1.png");
        ResourceLocation ironLegs = new ResourceLocation("textures/models/armor/iron_layer_2.png");

        // The helmet goes in the held slot, not an armour slot, so it is not worn and the outer
        // iron texture must stay unloaded.
        other.inventory.setInventorySlotContents(other.inventory.currentItem, new ItemStack(Item.getByName("iron_helmet")));
        game.runFrame();
        assertNull(game.getTextureManager().getTexture(ironOuter), "a helmet in the hand is not worn");

        // Slot 3 holds the helmet and slot 1 the leggings, matching the head and leg parts checked
        // below.
        other.inventory.armorInventory[3] = new ItemStack(Item.getByName("iron_helmet"));
        other.inventory.armorInventory[1] = new ItemStack(Item.getByName("iron_leggings"));
        game.runFrame();
        assertNotNull(game.getTextureManager().getTexture(ironOuter));
        assertNotNull(game.getTextureManager().getTexture(ironLegs));
        // The part flags are read after the frame, so they show the parts each model had enabled:
        // the large model only the helmet's head parts, the small one only the leggings' body and
        // legs.
        assertTrue(armour.largeModel.head.visible && armour.largeModel.headwear.visible, "the helmet");
        assertFalse(armour.largeModel.body.visible || armour.largeModel.rightLeg.visible);
        assertTrue(armour.smallModel.body.visible && armour.smallModel.leftLeg.visible, "the leggings");
        assertFalse(armour.smallModel.head.visible || armour.smallModel.rightArm.visible);
    }
}
