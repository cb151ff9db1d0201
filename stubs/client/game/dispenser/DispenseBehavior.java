// Stand-in for the game's dispense behaviour: what a dispenser does with a stack; returns what stays.
package client.game.dispenser;

import client.game.item.ItemStack;

public interface DispenseBehavior {
    DispenseBehavior NONE = (source, stack) -> stack;

    ItemStack dispense(BlockSource source, ItemStack stack);
}
