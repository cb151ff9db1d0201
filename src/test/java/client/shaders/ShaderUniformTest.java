/*
 * Links small programs whose fragment shader declares a uniform n of a chosen type and a vec4 v.
 * The tests drive ShaderIntUniform and Vector4Uniform, then read the values back with
 * glGetUniformARB to see what actually reached GL. Writing a different value straight through GL
 * between two set calls shows whether the second set was sent. Both tests need the window for a GL
 * context, and both end with program 0 in use.
 */
package client.shaders;

import client.main.WindowTestBase;
import client.misc.Vector4Uniform;
import mod.visual.util.ShaderUtil;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import static org.junit.jupiter.api.Assertions.*;

/** The uniforms over the uniform cache: a value goes to the program only when it is new to it. */
class ShaderUniformTest extends WindowTestBase {
    private static int program(String n) {
        int program = ARBShaderObjects.glCreateProgramObjectARB();
        ARBShaderObjects.glAttachObjectARB(program, ShaderUtil.createShader("void main() { gl_Position = ftransform(); }", 35633));
        ARBShaderObjects.glAttachObjectARB(program, ShaderUtil.createShader(
                "uniform " + n + " n; uniform vec4 v; void main() { gl_FragColor = v * float(n); }", 35632));
        ARBShaderObjects.glLinkProgramARB(program);
        return program;
    }

    private static int intValue(ShaderUniform uniform) {
        // Sixteen ints give room for any uniform's value; only the first is read.
        IntBuffer value = BufferUtils.createIntBuffer(16);
        ARBShaderObjects.glGetUniformARB(uniform.getProgram(), uniform.getLocation(), value);
        return value.get(0);
    }

    @Test
    void anIntUniformIsSentOnlyWhenNewAndAgainAfterTheProgramChanged() {
        startInWindow();
        int first = program("int");
        // second declares n as a float, so an int set on it fails, and the failure is caught on
        // stderr.
        int second = program("float");
        ShaderIntUniform n = new ShaderIntUniform("n");
        n.setProgram(first);
        ARBShaderObjects.glUseProgramObjectARB(first);
        n.set(5);
        assertEquals(5, intValue(n));
        // After 9 is written past the uniform, set(5) matches the value it last sent, so nothing
        // is sent and 9 stays.
        ARBShaderObjects.glUniform1iARB(n.getLocation(), 9);
        n.set(5);
        assertEquals(9, intValue(n), "the same value is not sent again");
        // Switching to the other program and back clears the remembered value, so 5 goes out
        // again.
        n.setProgram(second);
        n.setProgram(first);
        n.set(5);
        assertEquals(5, intValue(n), "a program change forgets the value sent");

        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // stderr is swapped for a buffer only around the failing call and restored in finally.
        System.setErr(new PrintStream(out));
        try {
            n.setProgram(second);
            ARBShaderObjects.glUseProgramObjectARB(second);
            n.set(3);
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString().contains("Shader program " + second + ": uniform not set"), "an int sent to a float: " + out);

        // absent isn't declared in the program, so its location isn't found. set(4) leaves
        // getValue at -1.
        ShaderIntUniform absent = new ShaderIntUniform("absent");
        absent.setProgram(first);
        absent.set(4);
        assertFalse(absent.isFound());
        assertEquals(-1, absent.getValue(), "a uniform the program lacks keeps nothing");
        ARBShaderObjects.glUseProgramObjectARB(0);
    }

    @Test
    void aVectorUniformSendsNewValuesAndKeepsItsProgramInUse() {
        startInWindow();
        int program = program("int");
        Vector4Uniform v = new Vector4Uniform("v");
        v.setProgram(program);
        ARBShaderObjects.glUseProgramObjectARB(program);
        // After set, the program is in use and the third float read back is z = 3.
        v.set(1, 2, 3, 4);
        FloatBuffer value = BufferUtils.createFloatBuffer(16);
        ARBShaderObjects.glGetUniformARB(program, v.getLocation(), value);
        assertEquals(3.0F, value.get(2));
        assertEquals(program, GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM));
        // With program 0 in use, repeating (1, 2, 3, 4) sends nothing and leaves 0 current.
        // Changing w to 5 puts the program back in use to send the new value.
        ARBShaderObjects.glUseProgramObjectARB(0);
        v.set(1, 2, 3, 4);
        assertEquals(0, GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM), "nothing new: nothing sent, no program put in use");
        v.set(1, 2, 3, 5);
        assertEquals(program, GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM));
        ARBShaderObjects.glUseProgramObjectARB(0);
    }
}
