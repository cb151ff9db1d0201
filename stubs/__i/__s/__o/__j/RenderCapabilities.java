// Stand-in: whether sections are drawn from vertex buffer objects (GlHelper.useVbo).
package __i.__s.__o.__j;

import game.core.client.renderer.GlHelper;

public class RenderCapabilities {
    public static boolean useVbo() {
        return GlHelper.useVbo();
    }
}
