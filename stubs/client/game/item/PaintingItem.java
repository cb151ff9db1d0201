// Stand-in for the game's painting item: used on the side of a block it hangs a painting there, of an
// art picked at random among those whose wall is solid and whose place in front is free.
package client.game.item;

import game.core.block.material.Material;
import game.core.entity.item.EntityPainting;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

import java.util.ArrayList;
import java.util.List;

public class PaintingItem extends Item {
    public PaintingItem() {
        setCreativeTab(client.game.creativetab.ItemGroup.decorations);
    }

    @Override
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        // Nothing checks world.isRemote, so the painting spawns on both sides; the game's item
        // spawns it only where world.isRemote is false, though the stack shrinks on both.
        if (side == Direction.DOWN || side == Direction.UP || !player.canPlayerEdit(pos.offset(side), side, stack)) {
            return false;
        }
        List<EntityPainting.PaintingData> fits = new ArrayList<>();
        for (EntityPainting.PaintingData art : EntityPainting.PaintingData.values()) {
            if (fits(world, pos, side, art)) {
                fits.add(art);
            }
        }
        if (!fits.isEmpty()) {
            world.spawnEntityInWorld(new EntityPainting(world, pos, side, fits.get(world.rand.nextInt(fits.size()))));
            stack.stackSize--;
        }
        return true;
    }

    /** Whether each block that the art covers, centred on pos, is solid with air before it. */
    private static boolean fits(World world, BlockPos pos, Direction side, EntityPainting.PaintingData art) {
        int width = art.sizeX / 16, height = art.sizeY / 16;
        Direction along = side.rotateCounterClockwise();
        for (int i = -(width - 1) / 2; i <= width / 2; i++) {
            for (int j = -(height - 1) / 2; j <= height / 2; j++) {
                BlockPos wall = pos.offset(along, i).up(j);
                // Only blocks are checked; the game's painting is also refused where another
                // hanging entity overlaps it.
                if (!world.getBlockState(wall).getMaterial().isSolid() || world.getBlockState(wall.offset(side)).getMaterial() != Material.AIR) {
                    return false;
                }
            }
        }
        return true;
    }
}
