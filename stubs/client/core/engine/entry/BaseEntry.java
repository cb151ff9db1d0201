// Stand-in for the base of a model registry's entry: made of three numbers, a model type and a name, which no file reads
// back (what the numbers mean is named in no file).
package client.core.engine.entry;

import client.core.engine.model.ModelTypes;

public class BaseEntry {
    public BaseEntry(int first, int second, int third, ModelTypes.Model type, String name) {
    }
}
