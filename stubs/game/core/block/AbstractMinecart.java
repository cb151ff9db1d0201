// Stand-in for the game's block base under the names that the TNT block (MinecartTnt) uses for its
// hooks: placed (neighborChanged with no neighbour), broken by a player, broken by an explosion,
// set off by fire, clicked (onRailHit), touched by an entity, whether an explosion drops it, and
// the state to and from metadata.
package game.core.block;

import client.game.creativetab.ItemGroup;
import client.game.world.Explosion;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.entity.Entity;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.Level;
import game.core.world.World;

public abstract class AbstractMinecart extends Block {
    public AbstractMinecart(Material material) {
        super(material);
    }

    protected void defineData(BlockState state) {
        setDefaultState(state);
    }

    protected void setDisplayBlock(ItemGroup tab) {
        setCreativeTab(tab);
    }

    /** When the block has been put into the world. */
    public void neighborChanged(Level level, BlockPos pos, BlockState state) {
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        super.onBlockAdded(world, pos, state);
        neighborChanged((Level) world, pos, state);
    }

    /** When an explosion destroyed the block. */
    public void prime(Level level, BlockPos pos, Explosion explosion) {
    }

    @Override
    public void onDestroyedByExplosion(World world, BlockPos pos, Explosion explosion) {
        prime(world, pos, explosion);
    }

    /** When a player broke the block, or fire burnt it. */
    public void prime(Level level, BlockPos pos, BlockState state) {
    }

    @Override
    public void onBrokenByPlayer(World world, BlockPos pos, BlockState state) {
        prime(world, pos, state);
    }

    @Override
    public void primeTnt(Level level, BlockPos pos, BlockState state) {
        prime(level, pos, state);
    }

    /** A player's right click on the block; true when it did something. */
    public boolean onRailHit(Level level, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        return false;
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        return onRailHit(world, pos, state, player, side, hitX, hitY, hitZ);
    }

    public void onEntityTouch(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    @Override
    public void onEntityCollidedWithBlock(World world, BlockPos pos, BlockState state, Entity entity) {
        onEntityTouch(world, pos, state, entity);
    }

    /** Whether an explosion drops the block as an item. */
    public boolean canIgnite(Explosion explosion) {
        return true;
    }

    @Override
    public boolean canDropFromExplosion(Explosion explosion) {
        return canIgnite(explosion);
    }

    public BlockState stateFromData(int meta) {
        return getDefaultState();
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return stateFromData(meta);
    }

    public int getDataFromState(BlockState state) {
        return 0;
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return getDataFromState(state);
    }
}
