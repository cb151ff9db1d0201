/*
 * Configures a ShaderEffect that uses the "particle.shader" fragment shader.
 */
package mod.visual.render.shader;

public class ParticleShader extends ShaderEffect {

    public ParticleShader() {
        super("particle.shader");
    }

}
