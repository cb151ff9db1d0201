// Stand-in for the game's potion item: the effects of a potion come from its damage value (bits 0-3
// the kind, bit 5 level II, bit 6 extended, bit 14 splash); drinking is not in the stand-in, a splash
// potion is thrown (a ThrownPotion) by a right click.
package client.game.item;

import __i.__s.__z.__ms.ThrownPotion;
import game.core.entity.player.Player;
import game.core.potion.Potion;
import game.core.potion.PotionEffect;
import game.core.world.World;

import java.util.ArrayList;
import java.util.List;

public class PotionItem extends Item {
    /** The potion of each kind (0-15; null: none). */
    private static final Potion[] KINDS = {null, Potion.regeneration, Potion.moveSpeed, Potion.fireResistance, Potion.poison,
            Potion.heal, Potion.nightVision, null, Potion.weakness, Potion.damageBoost, Potion.moveSlowdown, null,
            Potion.harm, Potion.waterBreathing, Potion.invisibility, null};

    public PotionItem() {
        setMaxStackSize(1);
        setHasSubtypes(true);
        setCreativeTab(client.game.creativetab.ItemGroup.brewing);
    }

    public static boolean isSplash(int damage) {
        return (damage & 16384) != 0;
    }

    public List<PotionEffect> getEffects(ItemStack stack) {
        List<PotionEffect> effects = new ArrayList<>();
        // Only the damage is read; the game's potion takes a stack's CustomPotionEffects tag first
        // when it has one.
        int damage = stack.getItemDamage();
        Potion potion = KINDS[damage & 15];
        if (potion != null) {
            int amplifier = (damage >> 5) & 1;
            int duration = potion.isInstant() ? 1 : ((damage & 64) != 0 ? 9600 : 3600) >> amplifier;
            effects.add(new PotionEffect(potion.id, duration, amplifier));
        }
        return effects;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, Player player) {
        if (isSplash(stack.getItemDamage())) {
            if (!player.capabilities.isCreativeMode) {
                --stack.stackSize;
            }
            // The pitch stays 0.4; the game's item divides it by a random factor from 0.8 to 1.2.
            world.playSoundAtEntity(player, "random.bow", 0.5F, 0.4F);
            if (!world.isRemote) {
                world.spawnEntity(new ThrownPotion(world, player, new ItemStack(this, 1, stack.getItemDamage())));
            }
        }
        return stack;
    }
}
