// Stand-in for the game's sword: a weapon of one stack whose attack damage (4 plus its material's)
// is its attribute modifier.
package game.engine.item;

import client.game.creativetab.ItemGroup;
import client.game.item.Item;
import com.google.common.collect.Multimap;
import game.engine.entity.attribute.modifier.AttributeModifier;

import java.util.UUID;

public class SwordItem extends Item {
    /**
     * This is made from the name's bytes, unlike the game's weapon modifier UUID, which is a fixed
     * constant.
     */
    private static final UUID WEAPON_MODIFIER = UUID.nameUUIDFromBytes("Weapon modifier".getBytes());
    private final float attackDamage;

    public SwordItem(float materialDamage, int maxDamage) {
        this.attackDamage = 4.0F + materialDamage;
        this.setMaxStackSize(1);
        this.setMaxDamage(maxDamage);
        this.setCreativeTab(ItemGroup.combat);
    }

    @Override
    public Multimap<String, AttributeModifier> getItemAttributeModifiers() {
        Multimap<String, AttributeModifier> modifiers = super.getItemAttributeModifiers();
        modifiers.put("generic.attackDamage", new AttributeModifier(WEAPON_MODIFIER, "Weapon modifier", attackDamage, 0));
        return modifiers;
    }
}
