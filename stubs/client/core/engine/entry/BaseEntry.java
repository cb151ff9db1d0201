// Stand-in for the base of a model registry's entry: three numbers, a model type and a name (what the numbers mean is named
// in no file).
package client.core.engine.entry;

import client.core.engine.model.ModelTypes;

public class BaseEntry {
    public final int first, second, third;
    public final ModelTypes.Model type;
    public final String name;

    public BaseEntry(int first, int second, int third, ModelTypes.Model type, String name) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.type = type;
        this.name = name;
    }
}
