// Stand-in for the leaves' decay flag under the name the jungle uses (DecayableLeaves.DECAYABLE).
package client.game.block;

import game.core.block.DecayableLeaves;
import game.core.block.property.Property;

public class LeafBlock {
    public static final Property<Boolean> DECAYABLE = DecayableLeaves.DECAYABLE;
}
