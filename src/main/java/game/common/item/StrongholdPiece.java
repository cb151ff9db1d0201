/*
 * Block item for a leaves block whose stacks carry a variant in metadata; the held leaves block
 * turns that metadata into the tint color and the translation key suffix.
 */
package game.common.item;

import client.game.item.ItemStack;
import game.core.block.DecayableLeaves;

public class StrongholdPiece extends BlockItem {
    private final DecayableLeaves leaves;

    public StrongholdPiece(DecayableLeaves leaves) {
        super(leaves);
        this.leaves = leaves;
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage) {
        // Always sets bit 4 on the result, so damage 1 yields 5 and damage 5 stays 5.
        return damage | 4;
    }

    @Override
    public int getColor(ItemStack stack, int tintIndex) {
        return this.leaves.getRenderColor(this.leaves.getStateFromMeta(stack.getMetadata()));
    }

    @Override
    public String getStackTranslationKey(ItemStack stack) {
        return super.getTranslationKey() + "." + this.leaves.getVariant(stack.getMetadata()).getTranslationKey();
    }
}
