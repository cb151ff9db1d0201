package app.engine.runtime.layout.selection;

import app.engine.model.Owner;
import app.engine.runtime.layout.Layout;
import app.engine.runtime.layout.SlotCounter;
import app.engine.spec.Spec;
import game.core.util.RenderLayer;

public class AltSelector extends Selector {

    // first of a block of slots, one per step
    private final int offset;
    
    public AltSelector(Owner owner, Layout layout, Spec spec, int init) {
        super(owner, layout, spec, init);
        // The block size follows Step.values().length, so adding a step widens every selector's
        // block.
        offset = SlotCounter.allocate(RenderLayer.values().length);
    }

    // slot of the step, or -1 if the restriction allows it
    public int indexOf(RenderLayer step, Restriction r) {
        // Slot is offset plus ordinal, e.g. offset 10 and ordinal 2 give 12.
        return r.allows(step) ? -1 : offset + step.ordinal();
    }
    
    @Override
    public void reset() {
        super.reset();
        // Reserve again the same block taken at construction, after the base reset.
        SlotCounter.reserve(offset, RenderLayer.values().length);
    }
}
