// Stand-in for the game's renderer: it keeps the post-processing shader that a screen asks for
// until it is stopped, and applies it to the world and overlay in each frame through the client's
// shader effect, whose fragment source is named after the request ("shaders/post/blur.json":
// "blur.shader").
// It sets up the camera for drawing in the world: a perspective from the player's eyes, along its look.
package game.core.client.render;

import game.core.client.GameClient;
import mod.visual.render.shader.ShaderEffect;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Project;

public class GameRenderer extends HitSource implements game.engine.view.context.RenderContext {
    public String shader;
    private ShaderEffect effect;

    public void loadShader(ShaderRequest request) {
        this.shader = request.path;
    }

    public void stopShader() {
        this.shader = null;
        if (this.effect != null) {
            this.effect.dispose();
            this.effect = null;
        }
    }

    /** Sends what the frame draws next into the shader's buffer; false when no shader is loaded. */
    public boolean beginShader() {
        if (this.shader == null || !GlState.active()) {
            return false;
        }
        if (this.effect == null) {
            String name = this.shader.substring(this.shader.lastIndexOf('/') + 1);
            this.effect = new ShaderEffect(name.replaceFirst("\\.json$", "") + ".shader");
        }
        this.effect.begin();
        return true;
    }

    /** Draws the shader's output over the frame. */
    public void endShader() {
        this.effect.draw();
    }

    /** Projection and camera for the world, seen from the player's eyes (window open only). */
    public void setup(float partialTicks) {
        GameClient game = GameClient.getInstance();
        if (!GlState.active() || GameClient.player == null) {
            return;
        }
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        Project.gluPerspective(game.settings.fovSetting, (float) game.displayWidth / game.displayHeight, 0.05F, 256.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glRotatef(GameClient.player.rotationPitch, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(GameClient.player.rotationYaw + 180.0F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(0.0F, -GameClient.player.getEyeHeight(), 0.0F);
        ProjectionHelper.setup(GameClient.player, false);
    }

    /** The world's blocks are built again for drawing. */
    public void reset() {
        GameClient.getInstance().worldRenderer.reloadRenderers();
    }
}
