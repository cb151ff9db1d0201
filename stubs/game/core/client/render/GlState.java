// Stand-in for the game's render state manager: each call goes straight to GL11 while the game
// window is open, and does nothing while it isn't (no GL context to call).
package game.core.client.render;

import game.core.client.GameClient;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

/**
 * Every call re-checks active() and sends its state straight to GL11 with no cached copy, so pairs
 * such as pushMatrix and popMatrix stay balanced only if the window stays open between them. The
 * alias methods and setBlend go through the same checked calls, and color(r, g, b) and resetColor
 * fill in alpha 1.
 */
public class GlState {
    public static boolean active() {
        return GameClient.getInstance() != null && GameClient.getInstance().isWindowOpen();
    }

    public static void pushMatrix() {
        if (active()) GL11.glPushMatrix();
    }

    public static void popMatrix() {
        if (active()) GL11.glPopMatrix();
    }

    public static void matrixMode(int mode) {
        if (active()) GL11.glMatrixMode(mode);
    }

    public static void loadIdentity() {
        if (active()) GL11.glLoadIdentity();
    }

    /** Reads a matrix (or other float state) into the buffer. */
    public static void getFloat(int name, java.nio.FloatBuffer buffer) {
        if (active()) GL11.glGetFloat(name, buffer);
    }

    public static void multMatrix(java.nio.FloatBuffer matrix) {
        if (active()) GL11.glMultMatrix(matrix);
    }

    public static void translate(float x, float y, float z) {
        if (active()) GL11.glTranslatef(x, y, z);
    }

    public static void translate(double x, double y, double z) {
        if (active()) GL11.glTranslated(x, y, z);
    }

    public static void enableRescaleNormal() {
        if (active()) GL11.glEnable(org.lwjgl.opengl.GL12.GL_RESCALE_NORMAL);
    }

    public static void disableRescaleNormal() {
        if (active()) GL11.glDisable(org.lwjgl.opengl.GL12.GL_RESCALE_NORMAL);
    }

    public static void color(float r, float g, float b) {
        color(r, g, b, 1.0F);
    }

    public static void rotate(float angle, float x, float y, float z) {
        if (active()) GL11.glRotatef(angle, x, y, z);
    }

    public static void scale(float x, float y, float z) {
        if (active()) GL11.glScalef(x, y, z);
    }

    public static void color(float r, float g, float b, float a) {
        if (active()) GL11.glColor4f(r, g, b, a);
    }

    public static void resetColor() {
        color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public static void enableBlend() {
        if (active()) GL11.glEnable(GL11.GL_BLEND);
    }

    public static void disableBlend() {
        if (active()) GL11.glDisable(GL11.GL_BLEND);
    }

    public static void blendFunc(int src, int dst) {
        if (active()) GL11.glBlendFunc(src, dst);
    }

    public static void tryBlendFuncSeparate(int src, int dst, int srcAlpha, int dstAlpha) {
        if (active()) GL14.glBlendFuncSeparate(src, dst, srcAlpha, dstAlpha);
    }

    public static void enableNormalize() {
        if (active()) GL11.glEnable(GL11.GL_NORMALIZE);
    }

    public static void disableNormalize() {
        if (active()) GL11.glDisable(GL11.GL_NORMALIZE);
    }

    public static void alphaFunc(int func, float ref) {
        if (active()) GL11.glAlphaFunc(func, ref);
    }

    public static void enableAlpha() {
        if (active()) GL11.glEnable(GL11.GL_ALPHA_TEST);
    }

    public static void disableAlpha() {
        if (active()) GL11.glDisable(GL11.GL_ALPHA_TEST);
    }

    public static void enableCull() {
        if (active()) GL11.glEnable(GL11.GL_CULL_FACE);
    }

    public static void disableCull() {
        if (active()) GL11.glDisable(GL11.GL_CULL_FACE);
    }

    /** Which faces culling drops: GL_FRONT (1028) or GL_BACK (1029). */
    public static void cullFace(int mode) {
        if (active()) GL11.glCullFace(mode);
    }

    public static void enableDepth() {
        if (active()) GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    public static void disableDepth() {
        if (active()) GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    public static void enableTexture2D() {
        if (active()) GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /** enableTexture2D's other name. */
    public static void enableTexture() {
        enableTexture2D();
    }

    /** disableTexture2D's other name. */
    public static void disableTexture() {
        disableTexture2D();
    }

    /** Blending on or off. */
    public static void setBlend(boolean blend) {
        if (blend) {
            enableBlend();
        } else {
            disableBlend();
        }
    }

    public static void disableTexture2D() {
        if (active()) GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    public static void polygonOffset(float factor, float units) {
        if (active()) GL11.glPolygonOffset(factor, units);
    }

    public static void enablePolygonOffset() {
        if (active()) GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
    }

    public static void disablePolygonOffset() {
        if (active()) GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
    }

    public static void depthFunc(int func) {
        if (active()) GL11.glDepthFunc(func);
    }

    /** enableDepth's other name. */
    public static void enableDepthTest() {
        enableDepth();
    }

    /** disableDepth's other name. */
    public static void disableDepthTest() {
        disableDepth();
    }

    public static void depthMask(boolean flag) {
        if (active()) GL11.glDepthMask(flag);
    }

    public static void colorMask(boolean r, boolean g, boolean b, boolean a) {
        if (active()) GL11.glColorMask(r, g, b, a);
    }

    public static void viewport(int x, int y, int width, int height) {
        if (active()) GL11.glViewport(x, y, width, height);
    }

    public static void pushState() {
        // Saves every attribute group at once (GL_ALL_ATTRIB_BITS), so popState restores blend,
        // depth, colour, texture enables and the rest together.
        if (active()) GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
    }

    public static void popState() {
        if (active()) GL11.glPopAttrib();
    }

    public static void shadeModel(int mode) {
        if (active()) GL11.glShadeModel(mode);
    }

    public static void disableLighting() {
        if (active()) GL11.glDisable(GL11.GL_LIGHTING);
    }

    public static void enableLighting() {
        if (active()) GL11.glEnable(GL11.GL_LIGHTING);
    }

    public static void enableColorMaterial() {
        if (active()) GL11.glEnable(GL11.GL_COLOR_MATERIAL);
    }

    /** Makes the texture unit (GL13.GL_TEXTURE0 + n) the one that texture calls go to. */
    public static void setActiveTexture(int unit) {
        if (active()) org.lwjgl.opengl.GL13.glActiveTexture(unit);
    }

    public static void ortho(double left, double right, double bottom, double top, double near, double far) {
        if (active()) GL11.glOrtho(left, right, bottom, top, near, far);
    }

    public static void clearColor(float r, float g, float b, float a) {
        if (active()) GL11.glClearColor(r, g, b, a);
    }

    public static void clearDepth(double depth) {
        if (active()) GL11.glClearDepth(depth);
    }

    public static void clear(int mask) {
        if (active()) GL11.glClear(mask);
    }

    public static void callList(int list) {
        if (active()) GL11.glCallList(list);
    }

    /** After a display list is compiled or replayed: the colour that it may have left is white again. */
    public static void resetState() {
        resetColor();
    }

    public static void bindTexture(int texture) {
        // Always binds to GL_TEXTURE_2D on whichever unit setActiveTexture last chose.
        if (active()) GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
    }
}
