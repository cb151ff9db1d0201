// Stand-in: the game's model base (game.client.render.model.ModelBase) under the skull renderer's name.
package game.main.client.model;

public abstract class Model extends game.client.render.model.ModelBase {
}
