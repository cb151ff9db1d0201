// Stand-in for the game's falling-block base: the block falls, two ticks after it is put or its
// neighbours change, onto the first block below that is not air, fire or liquid, and lands there
// (onBrokenByFall), hurting the entities there when its falling properties say so (2 a block fallen,
// at most 40). While fallInstantly is set (a level source populating a chunk), such blocks land at
// once instead of becoming falling entities.
package client.game.block;

import client.game.entity.falling.FallingProperties;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class BlockFalling extends Block {
    /**
     * This flag is never read here, so blocks always land at once; the game spawns a falling
     * entity unless the flag is set.
     */
    public static boolean fallInstantly;
    private final FallingProperties falling = new FallingProperties();

    public BlockFalling(Material material) {
        super(material);
        this.setFallingBlockProperties(falling);
    }

    protected void setFallingBlockProperties(FallingProperties properties) {
    }

    private static boolean canFallInto(World world, BlockPos pos) {
        Material material = world.getBlockState(pos).getMaterial();
        return material == Material.AIR || material == Material.FIRE || material == Material.WATER || material == Material.LAVA;
    }

    /** After the block landed at pos. */
    public void onBrokenByFall(World world, BlockPos pos) {
    }

    /** The state drawn for the falling block. */
    public BlockState getRenderState(BlockState state) {
        return state;
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        super.onBlockAdded(world, pos, state);
        world.scheduleUpdate(pos, this, 2);
    }

    @Override
    public void onNeighborBlockChange(World world, BlockPos pos, BlockState state, Block neighbor) {
        world.scheduleUpdate(pos, this, 2);
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        if (pos.getY() <= 0 || !canFallInto(world, pos.down())) {
            return;
        }
        BlockPos landing = pos.down();
        while (landing.getY() > 0 && canFallInto(world, landing.down())) {
            landing = landing.down();
        }
        world.setBlockToAir(pos);
        world.setBlockState(landing, state, 3);
        if (falling.hasGravity()) {
            float damage = Math.min(2.0F * (pos.getY() - landing.getY()), 40.0F);
            for (game.core.entity.Entity entity : world.getEntitiesWithinAABB(game.core.entity.LivingEntity.class, new game.core.util.BoundingBox(landing.getX(), landing.getY(), landing.getZ(), landing.getX() + 1, landing.getY() + 1, landing.getZ() + 1))) {
                entity.attackEntityFrom(new game.core.util.DamageSource("fallingBlock"), damage);
            }
        }
        this.onBrokenByFall(world, landing);
    }
}
