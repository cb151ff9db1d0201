// Stand-in for the game's block settings, handed to a block when it is made: its material.
package game.core.block.properties;

import game.core.block.material.Material;

public class Properties {
    public final Material material;

    public Properties(Material material) {
        this.material = material;
    }
}
