// Stand-in: the game's base entity model (ModelBase) under the guardian model's name.
package app.engine.client.model;

import game.client.render.model.ModelBase;

public abstract class TexturedModel extends ModelBase {
}
