// Stand-in for the game's digging tools (pickaxe, shovel, axe): the first commit's tool item
// (ToolModifierGoal) of a material, made for the blocks of the given materials, which it mines faster.
package client.game.item;

import app.game.item.ToolModifierGoal;
import app.game.item.ToolStack;
import game.core.block.Block;
import game.core.block.material.Material;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ToolItem extends ToolModifierGoal {
    public ToolItem(float attackDamage, ToolStack material, Material... effectiveOn) {
        super(attackDamage, material, blocksOf(Arrays.asList(effectiveOn)));
    }

    /** The registered blocks of those materials. */
    private static Set<Block> blocksOf(List<Material> materials) {
        Set<Block> blocks = new HashSet<>();
        // Unlike the game's fixed block list, this holds blocks with ids 0-255 of these materials,
        // registered before the tool is made.
        for (int id = 0; id < 256; id++) {
            Block block = Block.getBlockById(id);
            if (block != null && materials.contains(block.getMaterial())) {
                blocks.add(block);
            }
        }
        return blocks;
    }
}
