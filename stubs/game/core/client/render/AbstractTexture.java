// Stand-in for the game's base texture: its GL texture and its filtering (blurred or sharp, with or
// without mipmaps), which can be set for a while and then put back as it was.
package game.core.client.render;

import org.lwjgl.opengl.GL11;

public abstract class AbstractTexture {
    private boolean blur;
    private boolean mipmap;
    private boolean lastBlur;
    private boolean lastMipmap;

    public abstract int getGlTextureId();

    public void setBlurMipmap(boolean blur, boolean mipmap) {
        lastBlur = this.blur;
        lastMipmap = this.mipmap;
        this.blur = blur;
        this.mipmap = mipmap;
        if (GlState.active()) {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, mipmap ? (blur ? GL11.GL_LINEAR_MIPMAP_LINEAR : GL11.GL_NEAREST_MIPMAP_LINEAR) : (blur ? GL11.GL_LINEAR : GL11.GL_NEAREST));
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, blur ? GL11.GL_LINEAR : GL11.GL_NEAREST);
        }
    }

    public void restoreLastBlurMipmap() {
        setBlurMipmap(lastBlur, lastMipmap);
    }
}
