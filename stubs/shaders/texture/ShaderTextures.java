// Stand-in for the shader pack's texture upload: the same sub-texture upload as without shaders.
package shaders.texture;

public class ShaderTextures {
    public static void uploadSubTexture(int[][] mipmaps, int width, int height, int x, int y, boolean blur, boolean clamp) {
        game.client.core.render.texture.TextureUploader.uploadMipmaps(mipmaps, width, height, x, y, blur, clamp);
    }
}
