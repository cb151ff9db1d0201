/*
 * Empty marker interface; the shown code attaches no behavior to it.
 */
package client.game.entity.passive;

public interface WaterAnimalTrait {
}
