// Stand-in for the game's resource manager under the model loader's name (ResourceManager implements it).
package __i.__s.__o.__c;

public interface LoadRequest {
}
