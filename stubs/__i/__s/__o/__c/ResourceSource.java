// Stand-in for the game's resource reload listener under the model loader's name: loads from the resources it is handed.
package __i.__s.__o.__c;

public interface ResourceSource {
    void load(LoadRequest request);
}
