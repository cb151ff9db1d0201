// Stand-in for what a model registry's entry answers: its model type.
package render;

import client.core.engine.model.ModelTypes;

public interface ModelHolder {
    ModelTypes.Model getModel();
}
