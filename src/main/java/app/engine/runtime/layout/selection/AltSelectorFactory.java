/*
 * Creates an AltSelector for each request, passing owner, layout, spec and init straight to its
 * constructor.
 */
package app.engine.runtime.layout.selection;

import app.engine.model.Owner;
import app.engine.runtime.layout.Layout;
import app.engine.spec.Spec;

public class AltSelectorFactory implements SelectorFactory {
    @Override
    public Selector create(Owner owner, Layout layout, Spec spec, int init) {
        // Each call builds a new selector.
        return new AltSelector(owner, layout, spec, init);
    }
}
