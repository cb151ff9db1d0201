package game.common.item;

import client.game.item.ItemStack;
import game.core.block.DecayableLeaves;

public class StrongholdPiece extends BlockItem {
    private final DecayableLeaves world;

    public StrongholdPiece(DecayableLeaves world) {
        super(world);
        this.world = world;
        // Damage is never used for wear; it carries the variant metadata instead.
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int flags) {
        // Bit value 4 is always set, so damage 1 places metadata 5.
        return flags | 4;
    }

    @Override
    public int getColor(ItemStack head, int unused) {
        return this.world.getRenderColor(this.world.getStateFromMeta(head.getMetadata()));
    }

    @Override
    public String getStackTranslationKey(ItemStack block) {
        return super.getTranslationKey() + "." + this.world.getVariant(block.getMetadata()).getTranslationKey();
    }
}
