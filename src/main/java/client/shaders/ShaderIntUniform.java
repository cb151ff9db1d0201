/*
 * Caches the last int sent to a shader uniform, so set makes the GL call and notifies the pack
 * manager only when the value changes; reset restores the -1 cache.
 */
package client.shaders;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderIntUniform
	extends ShaderUniform 
{
   private int value;
	
	public ShaderIntUniform(String name) {
		super(name);
		this.value = -1;
	}

    @Override
    protected void reset()
    {
        this.value = -1;
    }
	
    public void set(int val)
    {
        // Nothing is uploaded or cached while the uniform has a negative location.
        if (this.getLocation() >= 0) {
        
        	if (this.value != val) {
		        ARBShaderObjects.glUniform1iARB(this.getLocation(), val);
		        ShaderPackManager.onUniformChanged(getProgram());
		        this.value = val;
        	}
        	
        }
    }
	
	public int getValue()
	{
		return value;
	}
}
