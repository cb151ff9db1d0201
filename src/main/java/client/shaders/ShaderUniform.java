/*
 * A base for shader-pack uniforms; the only change to the cache's behaviour is that a program
 * change calls the subclass's reset().
 */
package client.shaders;

import __s.__s.UniformCache;

/** A shader-pack program's uniform: the uniform cache, whose kept value reset() forgets when the program changes. */
public abstract class ShaderUniform extends UniformCache {
    public ShaderUniform(String name) {
        super(name);
    }

    @Override
    protected void onProgramChanged() {
        reset();
    }

    protected abstract void reset();
}
