/*
 * Models a half-height food block that a player eats one bite at a time. The BITES state (0 to 6)
 * drives everything: both shape methods move the west edge inward as it grows, eat() raises it by
 * one or removes the block after the final bite, and getAnalogSignal scales it down. Use and
 * attack both go through eat(), which does nothing unless the player can eat. The block needs a
 * sturdy face on the block below, and neighborChanged removes it once that support is gone.
 */
package game.core.block;

import game.core.block.material.Material;
import game.core.block.property.IntegerProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.StateDefinition;
import game.core.entity.player.Player;
import client.game.item.Item;
import __i.__s.__i.Items;
import game.core.sound.SoundEvent;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.InteractionHand;
import game.core.util.RenderShape;
import game.core.world.BlockAccess;
import game.core.world.Level;

import java.util.Random;

public class BittenFoodBlock extends AbstractFoodBlock
{
    /**
     * Seven states; a block at 6 still has one bite left before it is removed.
     */
    public static final IntegerProperty BITES = IntegerProperty.create("bites", 0, 6);

    protected BittenFoodBlock()
    {
        super(Material.FOOD);
        // A newly placed block starts uneaten, so its west edge is at 1/16.
        registerDefaultState(stateDefinition.getDefault().setValue(BITES, 0));
        setRandomTicks(true);
    }

    @Override
    public void updateShape(BlockAccess level, BlockPos pos)
    {
        // The 1/16 inset applies to the east, north and south edges; the height is fixed at half a
        // block.
        float offset = 0.0625F;
        // each bite moves the west edge in by two sixteenths
        float rightOffset = (1 + (Integer)level.getBlockState(pos).getValue(BITES) * 2) / 16.0F;
        setShape(rightOffset, 0.0F, offset, 1.0F - offset, 0.5F, 1.0F - offset);
    }

    @Override
    public void setDefaultShape()
    {
        float offset = 0.0625F;
        setShape(offset, 0.0F, offset, 1.0F - offset, 0.5F, 1.0F - offset);
    }

    @Override
    public BoundingBox computeShape(Level level, BlockPos pos, BlockState state)
    {
        float offset = 0.0625F;
        // Same formula as updateShape, so with 3 bites the west edge is at (1 + 6) / 16 = 7/16 of
        // the block.
        float rightOffset = (1 + (Integer)state.getValue(BITES) * 2) / 16.0F;
        // Unlike setShape's local 0..1 values, this box is in world coordinates, offset by pos.
        return new BoundingBox((float)pos.getX() + rightOffset, pos.getY(), (double)((float)pos.getZ() + offset), pos.getX() + 1 - offset, (double)((float)pos.getY() + 0.5f), (double)((float)pos.getZ() + 1 - offset));
    }

    @Override
    public BoundingBox getCollisionShape(Level level, BlockPos pos)
    {
        return computeShape(level, pos, level.getBlockState(pos));
    }

    @Override
    public boolean isSignalSource() { return false; }
    @Override
    public boolean hasAnalogOutputSignal() { return false; }

    @Override
    public boolean use(Level level, BlockPos pos, BlockState state, Player player, InteractionHand hand, float facingX, float facingY, float facingZ)
    {
        // Returns true even when eat() does nothing because the player cannot eat.
        eat(level, pos, state, player);
        return true;
    }

    @Override
    public void attack(Level level, BlockPos pos, Player player)
    {
        // Attack receives no state, so the current one is read from the level.
        eat(level, pos, level.getBlockState(pos), player);
    }

    @Override
    public void neighborChanged(Level level, BlockPos pos, BlockState state, AbstractFoodBlock block)
    {
        if (!hasSupport(level, pos))level.removeBlock(pos);
    }

    private void eat(Level level, BlockPos pos, BlockState state, Player player)
    {
        if (player.canEat(false))
        {
            player.playSound(SoundEvent.EAT);
            player.getFoodData().eat(2, 0.1f);

            // the last bite removes the block
            int bites = (int)state.getValue(BITES);
            // From 5 bites the next bite sets 6, and the bite after that removes the block, so a
            // fresh block gives seven bites of 2 food each.
            if (bites < 6)level.setBlock(pos, state.setValue(BITES, bites + 1), 3);
            else level.removeBlock(pos);
        }
    }

    @Override
    public boolean canSurvive(Level level, BlockPos pos)
    {
        return super.canSurvive(level, pos) ? hasSupport(level, pos) : false;
    }

    private boolean hasSupport(Level level, BlockPos pos)
    {
        // Only the block directly below counts as support.
        return level.getBlockState(pos.below()).getBlock().getSupportShape().isFaceSturdy();
    }

    @Override
    public int getResourceCount(Random rand) {return 0;}
    @Override
    public Item getResource(BlockState state, Random rand, int fortune) {return null;}
    @Override
    public Item getCloneItem(Level level, BlockPos pos) {return Items.FOOD_ITEM;}
    @Override
    public RenderShape getRenderShape() {return RenderShape.MODEL;}

    @Override
    public BlockState withBites(int bites)
    {
        return defaultBlockState().setValue(BITES, bites);
    }

    @Override
    public int getBites(BlockState state)
    {
        return (int)state.getValue(BITES);
    }

    @Override
    protected StateDefinition createBlockStateDefinition()
    {
        return new StateDefinition(this, new Property[]{BITES});
    }

    @Override
    public int getAnalogSignal(Level level, BlockPos pos) {return (7 - (int)level.getBlockState(pos).getValue(BITES)) * 2;}

    @Override
    public boolean hasDynamicShape()
    {
        return true;
    }
}
