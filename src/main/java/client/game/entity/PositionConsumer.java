/*
 * Callback that receives a position as x, y, z plus two float values h and p.
 */
package client.game.entity;

public interface PositionConsumer {
	void accept(double x, double y, double z, float h, float p);
}
