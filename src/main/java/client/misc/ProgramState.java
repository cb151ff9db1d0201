package client.misc;

import org.lwjgl.opengl.ARBShaderObjects;

/** The shader program in use. */
public class ProgramState {
    /** Makes the program the one in use (0: none). */
    public static void useProgram(int program) {
        ARBShaderObjects.glUseProgramObjectARB(program);
    }
}
