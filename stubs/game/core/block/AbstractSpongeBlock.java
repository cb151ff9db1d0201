// Stand-in for the game's sponge base: a block whose neighbour changes reach its tick, its state
// read from meta through getStateFromData, its display tick, its items in the creative tab
// (addGoals) and its name.
package game.core.block;

import client.game.creativetab.ItemGroup;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.Level;

import java.util.List;
import java.util.Random;

public class AbstractSpongeBlock extends Block {
    public AbstractSpongeBlock(Material material) {
        super(material);
    }

    public String getDescriptionPrefix() {
        return "tile." + REGISTRY.getNameForObject(this);
    }

    public String getDescriptionId() {
        return getDescriptionPrefix() + ".name";
    }

    public int getLightBlock(BlockState state) {
        return this.getLightOpacity();
    }

    @Override
    public void neighborChanged(Level level, BlockPos pos, BlockState state, Block neighbor) {
        this.tick(level, pos, state, neighbor instanceof AbstractSpongeBlock ? (AbstractSpongeBlock) neighbor : null);
    }

    public void tick(Level level, BlockPos pos, BlockState state, AbstractSpongeBlock neighbor) {
    }

    public void randomTick(Level level, BlockPos pos, BlockState state, Random random) {
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getStateFromData(meta);
    }

    public BlockState getStateFromData(int data) {
        return this.getDefaultState();
    }

    /** The block's items as the creative tab lists them. */
    public void addGoals(Item item, ItemGroup tab, List<ItemStack> stacks) {
        stacks.add(new ItemStack(item));
    }
}
