// Stand-in for the game's default dispense behaviour under the names that the dispenser and the bootstrap use
// (dispense, dispenseStack, playClickSound = playDispenseSound): it is the first commit's Emitter (one item
// thrown out of the dispenser's face as a dropped item, the click and the smoke).
package client.game.dispenser;

import app.game.behavior.Emitter;
import app.game.behavior.Entity;
import client.game.item.ItemStack;

public class DefaultDispenseBehavior extends Emitter implements DispenseBehavior {
    @Override
    public final ItemStack dispense(BlockSource source, ItemStack stack) {
        return select(source, stack);
    }

    @Override
    protected ItemStack activate(Entity actor, ItemStack stack) {
        return dispenseStack((BlockSource) actor, stack);
    }

    protected ItemStack dispenseStack(BlockSource source, ItemStack stack) {
        return super.activate(source, stack);
    }

    @Override
    protected void playClick(Entity actor) {
        playClickSound((BlockSource) actor);
    }

    protected void playClickSound(BlockSource source) {
        playDispenseSound(source);
    }

    /** playClickSound's other name: the hook that the bootstrap's behaviours override. */
    protected void playDispenseSound(BlockSource source) {
        super.playClick(source);
    }
}
