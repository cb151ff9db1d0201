// Stand-in: the game's vertex formats under the name some renderers use.
package game.core.client.render.vertex;

public class DefaultVertexFormats extends game.core.client.render.VertexFormats {
}
