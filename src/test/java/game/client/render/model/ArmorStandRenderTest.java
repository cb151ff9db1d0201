/*
 * Draws frames in a window and measures how much of the picture an armour stand covers. drawn
 * renders a frame, reads a 200 by 200 square at the framebuffer's centre, and counts pixels whose
 * green channel differs from the square's first pixel. The test first takes a count with only the
 * ground in view, then spawns a stand in view. It reloads the stand's flags and pose from NBT
 * before each frame and compares counts with and without arms and base plate. Last it reads the
 * model's joint angles, which are set by the draw.
 */
package game.client.render.model;

import app.game.entity.misc.ArmorStandEntity;
import client.game.entity.EntityList;
import app.game.util.Rotations;
import client.main.WindowTestBase;
import game.core.nbt.CompoundTag;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import java.nio.FloatBuffer;

import static org.junit.jupiter.api.Assertions.*;

class ArmorStandRenderTest extends WindowTestBase {
    /** How many pixels of a square around the middle of a new frame differ from the first. */
    int drawn() {
        game.runFrame();
        // The game's framebuffer is bound so glReadPixels reads what the frame drew, and unbound
        // again afterwards.
        game.getFramebuffer().bindFramebuffer(false);
        // Four floats per pixel for RGBA, over 200 × 200 pixels.
        FloatBuffer pixels = BufferUtils.createFloatBuffer(4 * 200 * 200);
        // Offsetting by 100 each way centres the square on the display.
        GL11.glReadPixels(game.displayWidth / 2 - 100, game.displayHeight / 2 - 100, 200, 200, GL11.GL_RGBA, GL11.GL_FLOAT, pixels);
        game.getFramebuffer().unbindFramebuffer();
        int n = 0;
        for (int i = 0; i < 200 * 200; i++) {
            // Index i*4+1 is a pixel's green component. pixels.get(1) is the green of the first
            // pixel read, which in OpenGL's order is the square's lower-left corner. A change only
            // in red or blue is not counted.
            if (Math.abs(pixels.get(i * 4 + 1) - pixels.get(1)) > 0.02F) {
                n++;
            }
        }
        return n;
    }

    /** Loads the stand's flags and pose from a tag as a saved stand would be, then draws a frame. */
    int drawnWith(ArmorStandEntity stand, boolean showArms, boolean noBasePlate, float bodyX) {
        CompoundTag tag = new CompoundTag();
        tag.setBoolean("ShowArms", showArms);
        tag.setBoolean("NoBasePlate", noBasePlate);
        CompoundTag pose = new CompoundTag();
        pose.setTag("Body", new Rotations(bodyX, 0.0F, 0.0F).toNbt());
        tag.setTag("Pose", pose);
        // Each call reloads the flags and body pose from the tag, so the same stand can be redrawn
        // with different settings.
        stand.loadNbt(tag);
        return drawn();
    }

    @Test
    void anArmourStandShowsItsArmsAndBasePlateAsItsFlagsSayAndItsWaistFollowsItsBody() {
        startInWindow();
        GameClient.player.setLocationAndAngles(0.5, 4.0, 0.5, -90.0F, 20.0F);
        game.runTick();
        int ground = drawn();
        // The entity created for id 30 is cast to ArmorStandEntity and placed three blocks along x
        // from the player, inside the sampled square.
        ArmorStandEntity stand = (ArmorStandEntity) EntityList.create(30, GameClient.world);
        stand.setLocationAndAngles(3.5, 4.0, 0.5, 90.0F, 0.0F);
        stand.renderYawOffset = 90.0F;
        GameClient.world.spawnEntityInWorld(stand);
        game.runTick();
        int plain = drawnWith(stand, false, false, 0.0F);
        // The margins of 1000 and 500 pixels keep small noise between frames from passing as a
        // change.
        assertTrue(plain > ground + 1000, "the stand is drawn: " + ground + " " + plain);
        int withArms = drawnWith(stand, true, false, 0.0F);
        assertTrue(withArms > plain + 500, "its arms shown: " + plain + " " + withArms);
        assertTrue(drawnWith(stand, true, true, 0.0F) < withArms - 500, "no base plate");

        // The stand's renderer is fetched and its main model taken. The part angles are only
        // filled in by a draw, so they are read after drawnWith.
        ModelCharacter model = (ModelCharacter) ((game.core.client.render.entity.LivingRenderer<?>) game.getRenderView().getEntityRenderObject(stand)).getMainModel();
        drawnWith(stand, true, true, 30.0F);
        // A body pose of 30 degrees is about 0.5236 rad on the belt, and the left leg takes the
        // same turn.
        assertEquals(Math.toRadians(30.0), model.belt.rotateAngleY, 1e-5, "the waist turns with the body");
        assertEquals(model.belt.rotateAngleY, model.leftLeg.rotateAngleY);
    }
}
