/*
 * Creates a plain Selector for each request, passing owner, layout, spec and init unchanged to its
 * constructor.
 */
package app.engine.runtime.layout.selection;

import app.engine.model.Owner;
import app.engine.runtime.layout.Layout;
import app.engine.spec.Spec;

public class DefaultSelectorFactory implements SelectorFactory {
    @Override
    public Selector create(Owner owner, Layout layout, Spec spec, int init) {
        // Each call builds a new instance.
        return new Selector(owner, layout, spec, init);
    }
}
