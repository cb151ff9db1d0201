/*
 * An offscreen render target built from a framebuffer object with an RGBA8 color texture and an
 * optional 24-bit depth renderbuffer. It can be rebuilt at a new size, cleared to a stored color
 * and drawn back as a screen-sized textured quad. The constructor calls resize, which frees any
 * existing objects, calls allocate and checks status. That work runs between State.pushState and
 * State.popState. When Fbo.isSupported() is false, the GL object work is skipped and resize only
 * records the window size.
 */
package mod.client.render.framebuffer;

import game.core.client.render.BufferBuilder;
import game.core.client.render.Tessellator;
import game.core.client.render.TextureUtil;
import game.core.client.render.VertexFormats;
import mod.client.render.gl.Fbo;
import mod.client.render.gl.State;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

public class Framebuffer {
	/**
	 * allocate sets both size pairs to the same values. The window pair drives the viewport and
	 * texture coordinates, and the other pair is the allocated texture size.
	 */
	public int windowWidth;
    public int windowHeight;
    public int width;
    public int height;

    public boolean hasDepth;

    /**
     * A value of -1 means no GL object exists, and deleteBuffers resets each id to -1 after
     * freeing it.
     */
    public int framebufferId;
    public int textureId;
    public int depthBufferId;
    /**
     * Stored as red, green, blue, alpha and read by clear; the default is white with zero alpha.
     */
    public float[] clearColor;
    public int textureFilter;

    public Framebuffer(int width, int height, boolean useDepth) {
        this.hasDepth = useDepth;
        // Starting at -1 makes the first resize skip deleteBuffers.
        this.framebufferId = -1;
        this.textureId = -1;
        this.depthBufferId = -1;
        this.clearColor = new float[4];
        this.clearColor[0] = 1.0f;
        this.clearColor[1] = 1.0f;
        this.clearColor[2] = 1.0f;
        this.clearColor[3] = 0.0f;
        this.resize(width, height);
    }

    public void resize(int newWidth, int newHeight) {
        // Without framebuffer support only the size is remembered
        if (!Fbo.isSupported()) {
            this.windowWidth = newWidth;
            this.windowHeight = newHeight;
            return;
        }

        State.pushState();

        // Only a framebuffer that was already allocated is freed, so repeated resizes release the
        // old texture and renderbuffer before creating new ones.
        if (this.framebufferId >= 0) {
            this.deleteBuffers();
        }

        this.allocate(newWidth, newHeight);
        // Any status other than complete throws a RuntimeException, so a failed resize never
        // reaches the rebind and popState below.
        this.checkStatus();
        Fbo.bindFramebuffer(Fbo.FRAMEBUFFER, 0);
        State.popState();
    }

    public void deleteBuffers() {
        if (!Fbo.isSupported()) {
            return;
        }

        // Both bindings are cleared before the objects are deleted. Each id is checked and reset
        // on its own, so a second call deletes nothing.
        this.unbindTexture();
        this.unbindFramebuffer();

        if (this.depthBufferId > -1) {
            Fbo.deleteRenderbuffer(this.depthBufferId);
            this.depthBufferId = -1;
        }

        if (this.textureId > -1) {
            TextureUtil.deleteTexture(this.textureId);
            this.textureId = -1;
        }

        if (this.framebufferId > -1) {
            Fbo.bindFramebuffer(Fbo.FRAMEBUFFER, 0);
            Fbo.deleteFramebuffer(this.framebufferId);
            this.framebufferId = -1;
        }
    }

    public void allocate(int newWidth, int newHeight) {
        this.windowWidth = newWidth;
        this.windowHeight = newHeight;
        this.width = newWidth;
        this.height = newHeight;

        // Without support, clear still issues the clear on whatever framebuffer is currently
        // bound, because bindFramebuffer does nothing here.
        if (!Fbo.isSupported()) {
            this.clear();
            return;
        }

        this.framebufferId = Fbo.genFramebuffer();
        this.textureId = TextureUtil.genTexture();

        if (this.hasDepth) {
            this.depthBufferId = Fbo.genRenderbuffer();
        }

        // Sets nearest filtering and clamped wrapping, so each reallocation resets a filter chosen
        // earlier. It unbinds the texture when done, which is why the next line binds it again for
        // the upload.
        this.setTextureFilter(GL11.GL_NEAREST);
        State.bindTexture(this.textureId);

        // The null pointer reserves uninitialized storage, for example 854 × 480 × 4 = 1,639,680
        // bytes.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, this.width, this.height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (java.nio.ByteBuffer) null);

        Fbo.bindFramebuffer(Fbo.FRAMEBUFFER, this.framebufferId);
        Fbo.framebufferTexture2D(Fbo.FRAMEBUFFER, Fbo.COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, this.textureId, 0);

        if (this.hasDepth) {
            Fbo.bindRenderbuffer(Fbo.RENDERBUFFER, this.depthBufferId);
            // The depth storage gets the same width and height as the color texture.
            Fbo.renderbufferStorage(Fbo.RENDERBUFFER, GL14.GL_DEPTH_COMPONENT24, this.width, this.height);
            Fbo.framebufferRenderbuffer(Fbo.FRAMEBUFFER, Fbo.DEPTH_ATTACHMENT, Fbo.RENDERBUFFER, this.depthBufferId);
        }

        // clear binds framebuffer 0 before returning, so allocate ends with the default
        // framebuffer bound.
        this.clear();
        this.unbindTexture();
    }

    public void setTextureFilter(int filter) {
        if (!Fbo.isSupported()) {
            return;
        }
        this.textureFilter = filter;
        State.bindTexture(this.textureId);
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, (float)filter);
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, (float)filter);
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        State.bindTexture(0);
    }

    /**
     * Queries whichever framebuffer is bound to the FRAMEBUFFER target at call time. The four
     * named incomplete states get their own messages, and any other value is reported by number.
     */
    public void checkStatus() {
        int status = Fbo.checkFramebufferStatus(Fbo.FRAMEBUFFER);
        if (status == Fbo.FRAMEBUFFER_COMPLETE) {
            return;
        }
        if (status == Fbo.FRAMEBUFFER_INCOMPLETE_ATTACHMENT) {
            throw new RuntimeException("GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT");
        }
        if (status == Fbo.FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT) {
            throw new RuntimeException("GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT");
        }
        if (status == Fbo.FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER) {
            throw new RuntimeException("GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER");
        }
        if (status == Fbo.FRAMEBUFFER_INCOMPLETE_READ_BUFFER) {
            throw new RuntimeException("GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER");
        }
        throw new RuntimeException("glCheckFramebufferStatus returned unknown status:" + status);
    }

    public void bindTexture() {
        if (Fbo.isSupported()) {
            State.bindTexture(this.textureId);
        }
    }

    public void unbindTexture() {
        if (Fbo.isSupported()) {
            State.bindTexture(0);
        }
    }

    public void bindFramebuffer(boolean setViewport) {
        if (Fbo.isSupported()) {
            Fbo.bindFramebuffer(Fbo.FRAMEBUFFER, this.framebufferId);
            if (setViewport) {
                // The viewport uses the window size, not the allocated texture size.
                State.viewport(0, 0, this.windowWidth, this.windowHeight);
            }
        }
    }

    public void unbindFramebuffer() {
        if (Fbo.isSupported()) {
            Fbo.bindFramebuffer(Fbo.FRAMEBUFFER, 0);
        }
    }

    public void setClearColor(float r, float g, float b, float a) {
        this.clearColor[0] = r;
        this.clearColor[1] = g;
        this.clearColor[2] = b;
        this.clearColor[3] = a;
    }

    /**
     * Blending is turned off for the copy.
     */
    public void draw(int width, int height) {
        this.draw(width, height, true);
    }

    public void draw(int width, int height, boolean disableBlend) {
        if (!Fbo.isSupported()) {
            return;
        }

        // Alpha and depth writes are masked off, so the copy changes neither destination alpha nor
        // the depth buffer.
        State.colorMask(true, true, true, false);
        State.disableLighting();
        State.depthMask(false);
        State.matrixMode(GL11.GL_PROJECTION);
        State.loadIdentity();
        // The y axis runs downward from the top-left corner. The later translate of -2000 puts the
        // quad's z of 0 halfway between the near plane at 1000 and the far plane at 3000.
        State.ortho(0.0, (double)width, (double)height, 0.0, 1000.0, 3000.0);
        State.matrixMode(GL11.GL_MODELVIEW);
        State.loadIdentity();
        State.translate(0.0f, 0.0f, -2000.0f);
        State.viewport(0, 0, width, height);
        State.pushMatrix();
        State.disableBlend();
        State.enableTexture2D();

        if (disableBlend) {
            State.disableBlend();
            State.enableTexture2D();
        }

        State.color(1.0f, 1.0f, 1.0f, 1.0f);

        this.bindTexture();
        float maxX = (float)width;
        float maxY = (float)height;
        // Only the used part of the texture is mapped onto the quad
        float texMaxX = (float)this.windowWidth / (float)this.width;
        float texMaxY = (float)this.windowHeight / (float)this.height;

        Tessellator tessellator = Tessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        // The four vertices below form one quad.
        buffer.begin(GL11.GL_QUADS, VertexFormats.POSITION_TEX_COLOR);
        // The quad's screen bottom (y = maxY) takes v = 0, and its top takes v = texMaxY. This
        // flips the image, because GL textures start at the bottom left while this projection's y
        // axis points down.
        buffer.pos(0.0D, (double)maxY, 0.0D).tex(0.0D, 0.0D).color(255, 255, 255, 255).endVertex();
        buffer.pos((double)maxX, (double)maxY, 0.0D).tex((double)texMaxX, 0.0D).color(255, 255, 255, 255).endVertex();
        buffer.pos((double)maxX, 0.0D, 0.0D).tex((double)texMaxX, (double)texMaxY).color(255, 255, 255, 255).endVertex();
        buffer.pos(0.0D, 0.0D, 0.0D).tex(0.0D, (double)texMaxY).color(255, 255, 255, 255).endVertex();
        tessellator.draw();

        this.unbindTexture();
        // Restores the depth and color write masks changed at the start of draw.
        State.depthMask(true);
        State.colorMask(true, true, true, true);
        State.popMatrix();
    }

    public void clear() {
        // Clearing needs this framebuffer bound and the viewport set to the window size. The
        // unbind at the end always leaves framebuffer 0 bound, whatever was bound before.
        this.bindFramebuffer(true);
        State.clearColor(this.clearColor[0], this.clearColor[1], this.clearColor[2], this.clearColor[3]);
        int mask = GL11.GL_COLOR_BUFFER_BIT;
        if (this.hasDepth) {
            // Depth is cleared to 1.0, the far plane, and only when a depth renderbuffer exists.
            State.clearDepth(1.0);
            mask |= GL11.GL_DEPTH_BUFFER_BIT;
        }
        State.clear(mask);
        this.unbindFramebuffer();
    }
}
