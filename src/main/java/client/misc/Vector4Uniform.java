/*
 * Caches the last four floats sent to a shader uniform so repeated identical set calls skip the GL
 * upload.
 */
package client.misc;

import org.lwjgl.opengl.ARBShaderObjects;

public class Vector4Uniform extends ShaderUniform {
    private float[] values = new float[4];

    public Vector4Uniform(String name) {
        super(name);
    }

    /**
     * Zeroes the cache; afterwards setting all zeros is treated as unchanged and not uploaded.
     */
    protected void resetValues() {
        this.values[0] = 0.0f;
        this.values[1] = 0.0f;
        this.values[2] = 0.0f;
        this.values[3] = 0.0f;
    }

    // Uploads only when the uniform location is valid and the values changed.
    public void set(float x, float y, float z, float w) {
        if (this.getLocation() < 0) {
            return;
        }
        if (this.values[0] != x || this.values[1] != y || this.values[2] != z || this.values[3] != w) {
            ARBShaderObjects.glUniform4fARB(this.getLocation(), x, y, z, w);
            ProgramState.useProgram(this.getProgram());
            this.values[0] = x;
            this.values[1] = y;
            this.values[2] = z;
            this.values[3] = w;
        }
    }

    /**
     * Returns the cache array itself, so writing into it changes what set compares against.
     */
    public float[] getValues() {
        return this.values;
    }
}
