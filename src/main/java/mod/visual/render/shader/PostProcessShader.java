/*
 * Runs a full-screen fragment shader pass into an offscreen target. The constructor allocates a
 * texture-backed framebuffer sized to the display, then compiles and links a vertex shader and a
 * named fragment shader. Each render() call binds that framebuffer and samples the texture id
 * passed in by the caller. It feeds the shader its resolution, texel size, normalized mouse
 * position and a growing time value, then draws a two-triangle quad. The output ends up in the
 * texture that getTexture() returns. GL object ids use -1 to mean "not created", and
 * loadShaders(), render() and delete() all check for that value.
 */
package mod.visual.render.shader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.FloatBuffer;

import game.core.client.GameClient;
import game.core.client.gui.ScaledScreenSize;
import mod.visual.util.ShaderUtil;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

public class PostProcessShader {
    private int vertexShader;
    private int fragmentShader;
    private int program;
    private int texture;
    private int framebuffer;
    private int renderbuffer;
    private String getMeta;
    private String fragmentName;
    private int resolutionUniform;
    private int timeUniform;
    private int mouseUniform;
    private int texelUniform;
    private int sourceTexture;
    private int diffuseUniform;
    private float time = 0.0f;

    /**
     * Order matters: resetIds() must run first, because loadShaders() only builds a program while
     * program is -1, and Java would otherwise leave the int fields at 0. target is the texture id
     * that render() samples on each call.
     */
    public PostProcessShader(String fragment, int target) {
        this.resetIds();
        this.getMeta = "vertex.shader";
        this.fragmentName = fragment;
        this.sourceTexture = target;
        this.createFramebuffer();
        this.loadShaders();
    }

    /**
     * Creates a color texture at the full display size and attaches it, together with a
     * renderbuffer of the same size, to a new framebuffer, which is left bound on return. The size
     * is fixed at creation, so a display resize needs a new instance, which ShaderEffect.begin()
     * handles.
     */
    private void createFramebuffer() {
        this.framebuffer = EXTFramebufferObject.glGenFramebuffersEXT();
        this.texture = GL11.glGenTextures();
        this.renderbuffer = EXTFramebufferObject.glGenRenderbuffersEXT();
        GL11.glBindTexture(3553, this.texture);
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        GL11.glBindTexture(3553, 0);
        GL11.glBindTexture(3553, this.texture);
        // Allocates storage without uploading pixels (null data), so the contents are undefined
        // until render() draws into the texture.
        GL11.glTexImage2D(3553, 0, 32856, GameClient.getInstance().displayWidth, GameClient.getInstance().displayHeight, 0, 6408, 5121, (java.nio.ByteBuffer) null);
        EXTFramebufferObject.glBindFramebufferEXT(36160, this.framebuffer);
        EXTFramebufferObject.glFramebufferTexture2DEXT(36160, 36064, 3553, this.texture, 0);
        EXTFramebufferObject.glBindRenderbufferEXT(36161, this.renderbuffer);
        EXTFramebufferObject.glRenderbufferStorageEXT(36161, 34041, GameClient.getInstance().displayWidth, GameClient.getInstance().displayHeight);
        EXTFramebufferObject.glFramebufferRenderbufferEXT(36160, 36128, 36161, this.renderbuffer);
    }

    public int getTexture() {
        return this.texture;
    }

    /**
     * Does nothing once a program exists. Otherwise it reads both sources from resources relative
     * to this class: the vertex shader from getMeta and the fragment shader from "fragment/" +
     * fragmentName. It compiles each through ShaderUtil, then links, validates and looks up the
     * uniform locations. If any exception is thrown, all three ids go back to -1 so a later call
     * starts over. A failed link or validation prints the program id and returns before the
     * uniforms are looked up.
     */
    public void loadShaders() {
        if (this.program == -1) {
            this.program = ARBShaderObjects.glCreateProgramObjectARB();
            try {
                InputStream s;
                String source;
                // Each shader is compiled only while its id is still -1, so a shader that already
                // exists is reused.
                if (this.vertexShader == -1) {
                    s = this.getClass().getResourceAsStream(this.getMeta);
                    source = ShaderUtil.readAll(new InputStreamReader(s));
                    this.vertexShader = ShaderUtil.createShader(source, 35633);
                }
                if (this.fragmentShader == -1) {
                    s = this.getClass().getResourceAsStream("fragment/" + this.fragmentName);
                    source = ShaderUtil.readAll(new InputStreamReader(s));
                    this.fragmentShader = ShaderUtil.createShader(source, 35632);
                }
            }
            catch (Exception e) {
                this.program = -1;
                this.vertexShader = -1;
                this.fragmentShader = -1;
                e.printStackTrace();
            }
            if (this.program != -1) {
                ARBShaderObjects.glAttachObjectARB(this.program, this.vertexShader);
                ARBShaderObjects.glAttachObjectARB(this.program, this.fragmentShader);
                ARBShaderObjects.glLinkProgramARB(this.program);
                if (ARBShaderObjects.glGetObjectParameteriARB(this.program, 35714) == 0) {
                    System.err.println(this.program);
                    return;
                }
                ARBShaderObjects.glValidateProgramARB(this.program);
                if (ARBShaderObjects.glGetObjectParameteriARB(this.program, 35715) == 0) {
                    System.err.println(this.program);
                    return;
                }
                // Leaves no program in use; render() binds this program again only for the
                // duration of its draw.
                ARBShaderObjects.glUseProgramObjectARB(0);
                // These names must match the uniforms declared in the fragment source exactly. A
                // name the shader lacks gives location -1, and the matching glUniform call in
                // render() then has no effect.
                this.resolutionUniform = ARBShaderObjects.glGetUniformLocationARB(this.program, "resolution");
                this.timeUniform = ARBShaderObjects.glGetUniformLocationARB(this.program, "timeHelper");
                this.mouseUniform = ARBShaderObjects.glGetUniformLocationARB(this.program, "mouse");
                this.diffuseUniform = ARBShaderObjects.glGetUniformLocationARB(this.program, "diffuseSamper");
                this.texelUniform = ARBShaderObjects.glGetUniformLocationARB(this.program, "texel");
            }
        }
    }

    /**
     * Throws if construction left the framebuffer, renderbuffer or program id at -1. Draws into
     * this object's framebuffer, with the sampler uniform pointed at unit 0 and the source texture
     * bound there. On return that framebuffer is still bound and no program is in use, so the
     * caller must rebind its own target, as ShaderEffect.draw() does. Returns this so calls can be
     * chained.
     */
    public PostProcessShader render() {
        if (this.framebuffer == -1 || this.renderbuffer == -1 || this.program == -1) {
            throw new RuntimeException("Invalid IDs!");
        }
        EXTFramebufferObject.glBindFramebufferEXT(36160, this.framebuffer);
        Math.max(GameClient.getFps(), 30);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        ARBShaderObjects.glUseProgramObjectARB(this.program);
        ARBShaderObjects.glUniform1iARB(this.diffuseUniform, 0);
        GL13.glActiveTexture(33984);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBindTexture(3553, this.sourceTexture);

        ScaledScreenSize scaledResolution = new ScaledScreenSize(GameClient.getInstance());

        FloatBuffer resolutionBuffer = BufferUtils.createFloatBuffer(2);
        resolutionBuffer.position(0);
        // The resolution sent is half the display size: a 1920x1080 display gives 960x540.
        resolutionBuffer.put(GameClient.getInstance().displayWidth / 2);
        resolutionBuffer.put(GameClient.getInstance().displayHeight / 2);
        resolutionBuffer.flip();
        ARBShaderObjects.glUniform2ARB(this.resolutionUniform, resolutionBuffer);
        FloatBuffer texelBuffer = BufferUtils.createFloatBuffer(2);
        texelBuffer.position(0);
        // Texel size for that half-size grid: at 1920 wide, 1/1920*2 ≈ 0.00104, which is one step
        // in 960.
        texelBuffer.put(1.0f / GameClient.getInstance().displayWidth * 2.0f);
        texelBuffer.put(1.0f / GameClient.getInstance().displayHeight * 2.0f);
        texelBuffer.flip();
        ARBShaderObjects.glUniform2ARB(this.texelUniform, texelBuffer);
        // Mouse position is normalized to 0..1 across the display, so x=480 on a 1920-wide window
        // gives 0.25. LWJGL measures Y from the bottom edge.
        float mouseX2 = (float)Mouse.getX() / GameClient.getInstance().displayWidth;
        float mouseY = (float)Mouse.getY() / GameClient.getInstance().displayHeight;
        FloatBuffer mouseBuffer = BufferUtils.createFloatBuffer(2);
        mouseBuffer.position(0);
        mouseBuffer.put(mouseX2);
        mouseBuffer.put(mouseY);
        mouseBuffer.flip();
        ARBShaderObjects.glUniform2ARB(this.mouseUniform, mouseBuffer);
        // Each call adds 0.7 times ShaderUtil.deltaTime and the value is never reset, so it only
        // restarts at 0 when ShaderEffect builds a new instance.
        this.time = (float)(this.time + ShaderUtil.deltaTime * 0.7);
        ARBShaderObjects.glUniform1fARB(this.timeUniform, this.time);
        // The quad spans half the scaled screen size on each axis. Texture coordinates are flipped
        // vertically, so the vertex at y=0 gets v=1.
        double width = scaledResolution.getScaledWidth();
        double height = scaledResolution.getScaledHeight();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_TRIANGLES);
        GL11.glTexCoord2d(0.0, 1.0);
        GL11.glVertex2d(0.0, 0.0);
        GL11.glTexCoord2d(0.0, 0.0);
        GL11.glVertex2d(0.0, height / 2.0);
        GL11.glTexCoord2d(1.0, 0.0);
        GL11.glVertex2d(width / 2.0, height / 2.0);
        GL11.glTexCoord2d(1.0, 0.0);
        GL11.glVertex2d(width / 2.0, height / 2.0);
        GL11.glTexCoord2d(1.0, 1.0);
        GL11.glVertex2d(width / 2.0, 0.0);
        GL11.glTexCoord2d(0.0, 1.0);
        GL11.glVertex2d(0.0, 0.0);
        GL11.glEnd();
        ARBShaderObjects.glUseProgramObjectARB(0);
        return this;
    }

    /**
     * Sets every GL object id to the -1 "absent" marker; the uniform locations are left untouched.
     */
    private void resetIds() {
        this.framebuffer = -1;
        this.renderbuffer = -1;
        this.texture = -1;
        this.program = -1;
        this.fragmentShader = -1;
        this.vertexShader = -1;
    }

    /**
     * Frees the renderbuffer, framebuffer and texture if each was created. The ids keep their
     * values afterwards, and ShaderEffect replaces or drops its reference after calling this.
     */
    public void delete() {
        if (this.renderbuffer > -1) {
            EXTFramebufferObject.glDeleteRenderbuffersEXT(this.renderbuffer);
        }
        if (this.framebuffer > -1) {
            EXTFramebufferObject.glDeleteFramebuffersEXT(this.framebuffer);
        }
        if (this.texture > -1) {
            GL11.glDeleteTextures(this.texture);
        }
    }
}
