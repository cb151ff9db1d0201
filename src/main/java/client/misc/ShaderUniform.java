package client.misc;

import __s.__s.UniformCache;

/** A program's uniform: the uniform cache, whose kept values resetValues() forgets when the program changes. */
public abstract class ShaderUniform extends UniformCache {
    public ShaderUniform(String name) {
        super(name);
    }

    @Override
    protected void onProgramChanged() {
        resetValues();
    }

    protected abstract void resetValues();
}
