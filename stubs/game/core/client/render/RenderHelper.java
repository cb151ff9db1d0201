// Stand-in for the game's item lighting helper: two lights from above (front left and back right)
// for models drawn in a screen, turned on and off around them while the window is open.
package game.core.client.render;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import java.nio.FloatBuffer;

public class RenderHelper {
    public static void enableStandardItemLighting() {
        if (!GlState.active()) {
            return;
        }
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_LIGHT0);
        GL11.glEnable(GL11.GL_LIGHT1);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glColorMaterial(GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE);
        GL11.glLight(GL11.GL_LIGHT0, GL11.GL_POSITION, vector(0.2F, 1.0F, -0.7F, 0.0F));
        GL11.glLight(GL11.GL_LIGHT0, GL11.GL_DIFFUSE, vector(0.6F, 0.6F, 0.6F, 1.0F));
        GL11.glLight(GL11.GL_LIGHT1, GL11.GL_POSITION, vector(-0.2F, 1.0F, 0.7F, 0.0F));
        GL11.glLight(GL11.GL_LIGHT1, GL11.GL_DIFFUSE, vector(0.6F, 0.6F, 0.6F, 1.0F));
        GL11.glLightModel(GL11.GL_LIGHT_MODEL_AMBIENT, vector(0.4F, 0.4F, 0.4F, 1.0F));
    }

    /** The item lighting for an item drawn flat in a screen: the same two lights, turned to face it. */
    public static void enableGuiItemLighting() {
        GlState.pushMatrix();
        GlState.rotate(-30.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(165.0F, 1.0F, 0.0F, 0.0F);
        enableStandardItemLighting();
        GlState.popMatrix();
    }

    /** disableStandardItemLighting's other name. */
    public static void disableItemLighting() {
        disableStandardItemLighting();
    }

    public static void disableStandardItemLighting() {
        if (GlState.active()) {
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_LIGHT0);
            GL11.glDisable(GL11.GL_LIGHT1);
            GL11.glDisable(GL11.GL_COLOR_MATERIAL);
        }
    }

    private static FloatBuffer vector(float a, float b, float c, float d) {
        FloatBuffer buffer = BufferUtils.createFloatBuffer(4);
        buffer.put(a).put(b).put(c).put(d).flip();
        return buffer;
    }
}
