// Stand-in for the game's model rotation: only the unrotated one (defaultFace), which baking leaves as it is.
package game.engine.render.model.baked;

public class FaceDirection {
    public static final FaceDirection defaultFace = new FaceDirection();
}
