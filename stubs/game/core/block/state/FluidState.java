// Stand-in for the game's fluid view of a block state: the type of fluid in it, as a material.
package game.core.block.state;

import game.core.block.material.Material;

public class FluidState {
    private final Material type;

    public FluidState(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }
}
