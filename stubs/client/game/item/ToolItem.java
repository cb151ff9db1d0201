// Stand-in for the game's digging tools (pickaxe, shovel, axe): a tool mines the blocks of its
// materials faster (its efficiency), any other block as fast as a hand (1).
package client.game.item;

import client.game.creativetab.ItemGroup;
import game.core.block.Block;
import game.core.block.material.Material;

import java.util.Arrays;
import java.util.List;

public class ToolItem extends Item {
    private final float efficiency;
    private final List<Material> effectiveOn;

    public ToolItem(float efficiency, int maxDamage, Material... effectiveOn) {
        this.efficiency = efficiency;
        this.effectiveOn = Arrays.asList(effectiveOn);
        this.setMaxStackSize(1);
        this.setMaxDamage(maxDamage);
        this.setCreativeTab(ItemGroup.tools);
    }

    @Override
    public float getStrVsBlock(ItemStack stack, Block block) {
        return effectiveOn.contains(block.getMaterial()) ? efficiency : 1.0F;
    }
}
