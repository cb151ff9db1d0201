// Stand-in: the dragon's death rays (the first commit's SparkleLayer) under the dragon renderer's name.
package core.game.client.render.entity.layer;

public class DragonDeathLayer extends app.game.client.render.entity.layers.SparkleLayer {
}
