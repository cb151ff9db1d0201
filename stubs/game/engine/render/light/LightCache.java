// Stand-in for the game's cache of the light at places while blocks are drawn: the stand-in block renderer asks the world
// for each face's light, so nothing is kept in it.
package game.engine.render.light;

public class LightCache {
}
