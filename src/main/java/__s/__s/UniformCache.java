package __s.__s;

import org.lwjgl.opengl.ARBShaderObjects;

/**
 * Caches a uniform name and its location in the most recently set shader program.
 */
public abstract class UniformCache
{
    private String name;
    /**
     * Starts at -1, so the first setProgram call with any other id does the lookup.
     */
    private int program = -1;
    private int location = -1;

    public UniformCache(String name)
    {
        this.name = name;
    }

    public void setProgram(int p)
    {
        if (this.program != p)
        {
            this.program = p;
            // The location is looked up again only when the program changes, and then subclasses
            // are notified.
            this.location = ARBShaderObjects.glGetUniformLocationARB(p, this.name);
            this.onProgramChanged();
        }
    }

    protected abstract void onProgramChanged();

    public String getName()
    {
        return this.name;
    }

    public int getProgram()
    {
        return this.program;
    }

    public int getLocation()
    {
        return this.location;
    }

    public boolean isFound()
    {
        // A negative location means the program has no active uniform by that name.
        return this.location >= 0;
    }
}
