// Stand-in for the game's base of see-through blocks (glass, ice): not an opaque cube, a
// slipperiness (speedFactor), its scheduled and random ticks reaching tick, and the hook for a
// player's harvest of it (randomTick with the harvest record), with the silk-touch stack and the
// item drops (grow) that a harvest gives.
package game.core.block;

import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.data.tile.Tile;
import game.core.random.RandomSource;
import game.core.util.BlockPos;
import game.core.util.Utils;
import game.core.world.World;

import java.util.Random;

public class SpreadingBlock extends Block {
    public float speedFactor = 0.6F;

    public SpreadingBlock(Material material, boolean ignoreSimilarity) {
        super(material);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        this.tick(world, pos, state, random);
    }

    public void tick(World world, BlockPos pos, BlockState state, Random random) {
    }

    /** A player's harvest of the block: by default its items drop (with the tool's fortune). */
    public void randomTick(World world, Tile tile, BlockPos pos, BlockState state, RandomSource random) {
        this.grow(world, pos, state, Utils.getLevel(tile));
    }

    /** Whether silk touch takes the block itself. */
    protected boolean canSpread() {
        return this.isFullCube();
    }

    protected ItemStack getStack(BlockState state) {
        return new ItemStack(Item.getItemFromBlock(this), 1, this.getMetaFromState(state));
    }

    /** Drops the block's items. */
    public void grow(World world, BlockPos pos, BlockState state, int fortune) {
        for (int i = this.quantityDropped(world.random); i > 0; i--) {
            spawnAsEntity(world, pos, new ItemStack(Item.getItemFromBlock(this)));
        }
    }

    public int getExpDrop() {
        return 0;
    }
}
