/*
 * Defines a trigger with fixed answers: it is built with Constants.ID, has priority -1 and accepts
 * any entity and params, yet it resolves to no Result, never passes, never applies a flag and does
 * nothing per tick.
 */
package app.core.trigger;

import app.core.entity.Entity;
import app.core.trigger.constants.Constants;
import app.core.trigger.state.Holder;
import app.core.util.Params;
import app.core.util.Result;

public class SimpleTrigger extends BaseTrigger {
    protected SimpleTrigger() {
        super(Constants.ID);
    }

    @Override
    public int getPriority() {
        return -1;
    }

    @Override
    public Result resolve(Entity entity, Params params, Holder data) {
        // Returns null for every input, so a caller that uses the Result must handle null.
        return null;
    }

    @Override
    public boolean canPass() {
        return false;
    }

    @Override
    public boolean applyFlag(Holder data, boolean set) {
        return false;
    }

    @Override
    public void tick(Entity entity, Params params, Holder data, float ambientLight, int posIdx) {
        
    }

    @Override
    public boolean canUse(Entity entity, Params params) {
        return true;
    }
}
