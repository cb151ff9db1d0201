// Stand-in for the game's models with an arm that holds an item: moves to that arm.
package game.core.client.model;

public interface ArmedModel {
    void postRenderArm(float scale);
}
