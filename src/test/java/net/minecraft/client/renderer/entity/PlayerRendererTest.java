/*
 * Starts the client and asks the render manager for the renderer of the local player and of a new
 * remote one, checking that both get the same player renderer. It then poses the local player by
 * hand and renders him alone. Finally it reads the renderer's model parts, which keep the angles
 * the last render set.
 */
package net.minecraft.client.renderer.entity;

import app.core.client.entity.RemotePlayer;
import client.main.Main;
import com.mojang.authlib.GameProfile;
import game.core.client.GameClient;
import game.core.client.render.entity.RenderManager;
import net.minecraft.client.model.PlayerModel;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

/** Players (this client's and the others') are drawn by the player renderer, posed as they move. */
class PlayerRendererTest {
    @TempDir
    File dir;

    @Test
    void theDispatcherDrawsEachPlayerWithThePlayerModelPosedByHisWalkAndSneak() {
        GameClient game = Main.start(dir, false);
        RenderManager renderManager = game.getRenderView();
        RemotePlayer other = new RemotePlayer(GameClient.world, new GameProfile(UUID.randomUUID(), "Other"));
        PlayerRenderer renderer = assertInstanceOf(PlayerRenderer.class, renderManager.getEntityRenderObject(GameClient.player));
        // One renderer instance serves every player, local or remote, so its model is shared and
        // holds the pose of the last player drawn.
        assertSame(renderer, renderManager.getEntityRenderObject(other));

        PlayerModel model = renderer.getMainModel();
        renderManager.renderEntities(GameClient.world, game.getTextureManager(), 1.0F);
        GameClient.player.limbSwing = 2.0F;
        // The previous amount is set equal, so interpolation gives 0.8 at any partial tick.
        GameClient.player.limbSwingAmount = GameClient.player.prevLimbSwingAmount = 0.8F;
        // Drawn at the origin with yaw 0 and partial tick 1.0, so the swing values above are used
        // as set.
        renderManager.renderEntity(GameClient.player, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
        assertNotEquals(0.0F, model.rightLeg.rotateAngleX, "the legs swing as he walks");
        // The legs swing in opposite directions: the left leg's angle is the right's negated,
        // within float rounding.
        assertEquals(-model.rightLeg.rotateAngleX, model.leftLeg.rotateAngleX, 1.0E-6F);
        // Walking alone leaves the body upright.
        assertEquals(0.0F, model.body.rotateAngleX);

        // Sneaking is read from the movement input; after one more render the body is tilted 0.5
        // radians.
        GameClient.player.movementInput.sneak = true;
        renderManager.renderEntity(GameClient.player, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
        assertEquals(0.5F, model.body.rotateAngleX, "he leans forward while sneaking");
    }
}
