// Stand-in for the game's baked model under the model loader's name (BakedModel extends it).
package __i.__s.__o.__c.__h;

public interface Resource {
}
