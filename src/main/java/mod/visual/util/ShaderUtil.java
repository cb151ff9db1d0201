/*
 * readAll turns a Reader's whole content, such as GLSL source, into one string. createShader
 * passes that source to the ARB shader-object calls and returns the compiled shader's handle.
 */
package mod.visual.util;

import org.lwjgl.opengl.ARBShaderObjects;

import java.io.IOException;
import java.io.Reader;

/**
 * GLSL helpers for the client's shader effects.
 */
public class ShaderUtil {
    /** Milliseconds between the last two frames (set each frame by the client's overlay). */
    public static float deltaTime;

    public static String readAll(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        // Try-with-resources closes the caller's reader, even when a read throws, so the reader
        // cannot be used afterwards.
        try (Reader in = reader) {
            // Reads up to 4096 chars at a time until read returns -1; an empty reader gives "".
            while ((n = in.read(buffer)) != -1) {
                text.append(buffer, 0, n);
            }
        }
        return text.toString();
    }

    /** Compiles the source as a shader of that type; a source that doesn't compile throws with the log. */
    public static int createShader(String source, int type) {
        int shader = ARBShaderObjects.glCreateShaderObjectARB(type);
        ARBShaderObjects.glShaderSourceARB(shader, source);
        ARBShaderObjects.glCompileShaderARB(shader);
        // On a failed compile the object is deleted before the throw, so the caller never holds a
        // failed handle; the log is capped at 1024 chars.
        if (ARBShaderObjects.glGetObjectParameteriARB(shader, ARBShaderObjects.GL_OBJECT_COMPILE_STATUS_ARB) == 0) {
            String log = ARBShaderObjects.glGetInfoLogARB(shader, 1024);
            ARBShaderObjects.glDeleteObjectARB(shader);
            throw new RuntimeException("Shader not compiled: " + log);
        }
        return shader;
    }
}
