/*
 * Wraps a PostProcessShader around an offscreen Framebuffer sized to the display. begin() creates
 * or rebuilds both as needed and redirects drawing into the buffer, and the caller then draws the
 * content. draw() runs the shader over the buffer's texture and blends the result onto the
 * client's main framebuffer. Calls must come in the order begin() then draw(), because shader
 * stays null until the first begin(). dispose() releases both objects, and the next begin() builds
 * them again.
 */
package mod.visual.render.shader;

import game.core.client.GameClient;
import game.core.client.gui.ScaledScreenSize;
import game.core.client.render.GlState;
import mod.client.render.framebuffer.Framebuffer;
import org.lwjgl.opengl.GL11;

public class ShaderEffect {
    private Framebuffer buffer;
    private PostProcessShader shader;
    private static GameClient minecraft = GameClient.getInstance();
    private String shaderName;

    /**
     * shaderEffect is the fragment shader resource name, which PostProcessShader looks up under
     * "fragment/".
     */
    public ShaderEffect(String shaderEffect) {
        this.shaderName = shaderEffect;
    }

    /**
     * Prepares the offscreen buffer and shader (recreating them when the display size changed)
     * and binds the buffer for drawing.
     */
    public void begin() {
        // Forces GUI scale 2 whenever no screen is open, so the scaled sizes that draw() and
        // PostProcessShader.render() use for their quads come from that scale.
        if (minecraft.settings.guiScale != 2 && minecraft.currentScreen == null) {
            minecraft.settings.guiScale = 2;
        }
        if (buffer == null) {
            buffer = new Framebuffer(GameClient.getInstance().displayWidth, GameClient.getInstance().displayHeight, false);
        } else if (buffer.width != GameClient.getInstance().displayWidth || buffer.height != GameClient.getInstance().displayHeight) {
            buffer.deleteBuffers();
            buffer = new Framebuffer(GameClient.getInstance().displayWidth, GameClient.getInstance().displayHeight, false);
            if (shader != null) {
                shader.delete();
                new ScaledScreenSize(minecraft);
                shader = new PostProcessShader(shaderName, buffer.textureId);
            }
        }
        // Handles the first call, when the shader is still null, and also the case where the
        // buffer existed but the shader did not.
        if (shader == null) {
            new ScaledScreenSize(minecraft);
            shader = new PostProcessShader(shaderName, buffer.textureId);
        }
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GlState.loadIdentity();
        // Everything drawn until draw() goes into this buffer. Clearing to transparent black
        // leaves any undrawn pixel at zero alpha.
        buffer.bindFramebuffer(false);
        GL11.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
    }

    /**
     * Runs the shader and draws its output over the main buffer.
     */
    public void draw() {
        // Blending by source alpha keeps pixels that the shader leaves transparent from covering
        // the scene. render() leaves the shader's framebuffer bound, which is why the main
        // framebuffer is bound next.
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        this.shader.render();
        GameClient.getInstance().getFramebuffer().bindFramebuffer(true);
        ScaledScreenSize scaledResolution = new ScaledScreenSize(minecraft);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBindTexture(3553, this.shader.getTexture());
        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glTexCoord2d(0.0, 1.0);
        GL11.glVertex2d(0.0, 0.0);
        GL11.glTexCoord2d(0.0, 0.0);
        final double corner1 = 0.0;
        final double corner2 = 0.0;
        // The quad covers twice the scaled size: scaled 960x540 gives coordinates up to 1920x1080.
        // The shader's output texture is flipped vertically, just as in render().
        final double corner3 = scaledResolution.getScaledWidth();
        final double corner4 = scaledResolution.getScaledHeight();
        GL11.glVertex2d(corner1, corner2 + corner4 * 2.0);
        GL11.glTexCoord2d(1.0, 0.0);
        GL11.glVertex2d(corner1 + corner3 * 2.0, corner2 + corner4 * 2.0);
        GL11.glTexCoord2d(1.0, 0.0);
        GL11.glVertex2d(corner1 + corner3 * 2.0, corner2 + corner4 * 2.0);
        GL11.glTexCoord2d(1.0, 1.0);
        GL11.glVertex2d(corner1 + corner3 * 2.0, corner2);
        GL11.glTexCoord2d(0.0, 1.0);
        GL11.glVertex2d(0.0, 0.0);
        GL11.glEnd();
    }

    /**
     * Deletes the shader's GL objects and the buffer, then clears both references. Any exception,
     * such as a null shader when dispose() runs twice, is printed instead of thrown, and the
     * fields then keep their current values.
     */
    public void dispose() {
        try {
            this.shader.delete();
            buffer.deleteBuffers();
            buffer.unbindFramebuffer();
            shader = null;
            buffer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
