// Stand-in: the game's entity model (ModelBase) under the player items' name.
package game.engine.client.model;

public interface EntityModel {
}
