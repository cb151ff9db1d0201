// Stand-in for the model registry's types; no file names a kind of model, so Model has none.
package client.core.engine.model;

public class ModelTypes {
    public enum Model {
    }
}
