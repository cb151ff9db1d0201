// Stand-in for the game's block texture atlas under the model loader's name: the sprites that baked models take.
package __i.__s.__o.__j.__rn;

import game.core.client.renderer.texture.TextureMap;

public class Environment extends TextureMap {
}
