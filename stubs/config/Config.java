// Stand-in: the render compatibility layer's settings (compat.Config) under the animations' name.
package config;

public class Config extends compat.Config {
    public static boolean isShadersEnabled() {
        return isShaders();
    }
}
