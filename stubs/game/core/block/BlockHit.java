// Stand-in: a block as the camera helper reads the one at the camera (Block).
package game.core.block;

import game.core.block.material.Material;

public interface BlockHit {
    Material getMaterial();
}
