// Stand-in for the game's renderer: it keeps the post-processing shader that a screen asks for
// until it is stopped. The stand-in has no post-processing pipeline, so none is applied.
// It sets up the camera for drawing in the world: a perspective from the player's eyes, along its look.
package game.core.client.render;

import game.core.client.GameClient;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Project;

public class GameRenderer {
    public String shader;

    public void loadShader(ShaderRequest request) {
        this.shader = request.path;
    }

    public void stopShader() {
        this.shader = null;
    }

    /** Projection and camera for the world, seen from the player's eyes (window open only). */
    public void setup(float partialTicks) {
        GameClient game = GameClient.getInstance();
        if (!GlState.active() || GameClient.player == null) {
            return;
        }
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        Project.gluPerspective(70.0F, (float) game.displayWidth / game.displayHeight, 0.05F, 256.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glRotatef(GameClient.player.rotationPitch, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(GameClient.player.rotationYaw + 180.0F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(0.0F, -GameClient.player.getEyeHeight(), 0.0F);
    }

    /** The world's blocks are built again for drawing. */
    public void reset() {
        GameClient.getInstance().worldRenderer.reloadRenderers();
    }
}
