// Stand-in for the game's default dispense behaviour: throws one item out of the dispenser's face
// as a dropped item, then plays the click event.
package client.game.dispenser;

import client.game.block.Dispenser;
import client.game.item.ItemStack;
import game.core.entity.item.EntityItem;
import game.core.util.Direction;

public class DefaultDispenseBehavior implements DispenseBehavior {
    @Override
    public final ItemStack dispense(BlockSource source, ItemStack stack) {
        ItemStack rest = this.dispenseStack(source, stack);
        this.playClickSound(source);
        return rest;
    }

    protected ItemStack dispenseStack(BlockSource source, ItemStack stack) {
        Direction facing = Dispenser.directionFromData(source.getBlockMetadata());
        EntityItem item = new EntityItem(source.getWorld(), source.getX() + 0.7D * facing.getFrontOffsetX(), source.getY() + 0.7D * facing.getFrontOffsetY(), source.getZ() + 0.7D * facing.getFrontOffsetZ(), stack.split(1));
        item.motionX = facing.getFrontOffsetX() * 0.3D;
        item.motionY = facing.getFrontOffsetY() * 0.3D + 0.2D;
        item.motionZ = facing.getFrontOffsetZ() * 0.3D;
        source.getWorld().spawnEntity(item);
        return stack;
    }

    protected void playClickSound(BlockSource source) {
        playDispenseSound(source);
    }

    /** playClickSound's other name: the hook that the bootstrap's behaviours override. */
    protected void playDispenseSound(BlockSource source) {
        source.getWorld().playEvent(1000, source.getBlockPos(), 0);
    }
}
