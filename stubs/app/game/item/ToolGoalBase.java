// Stand-in for the game's item base under the names that the tool item (ToolModifierGoal) uses for its
// hooks: durability (setMoveSpeed), creative tab (setBehavior), dig speed (getCostMultiplier), a mob hit
// and a block broken with it (apply), held like a tool (shouldSync), enchantability (getDurability),
// repair material (isValidTarget), attribute modifiers and their id.
package app.game.item;

import client.game.creativetab.ItemGroup;
import client.game.item.Item;
import client.game.item.ItemStack;
import com.google.common.collect.Multimap;
import game.core.block.Block;
import game.core.entity.LivingEntity;
import game.core.util.BlockPos;
import game.core.world.Level;
import game.core.world.World;
import game.engine.entity.attribute.modifier.AttributeModifier;

import java.util.UUID;

public class ToolGoalBase extends Item {
    /** The id of the attack damage that a held item adds. */
    protected static final UUID modifierId = UUID.nameUUIDFromBytes("Weapon modifier".getBytes());

    public Item setMoveSpeed(int maxDamage) {
        return setMaxDamage(maxDamage);
    }

    public Item setBehavior(ItemGroup tab) {
        return setCreativeTab(tab);
    }

    public float getCostMultiplier(ItemStack stack, Block block) {
        return 1.0F;
    }

    @Override
    public float getStrVsBlock(ItemStack stack, Block block) {
        return getCostMultiplier(stack, block);
    }

    /** A mob hit with the item; true when the item did something. */
    public boolean apply(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    @Override
    public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return apply(stack, target, attacker);
    }

    /** A block broken with the item; true when the item did something. */
    public boolean apply(ItemStack stack, Level level, Block block, BlockPos pos, LivingEntity player) {
        return false;
    }

    @Override
    public boolean onBlockDestroyed(ItemStack stack, World world, Block block, BlockPos pos, LivingEntity player) {
        return apply(stack, world, block, pos, player);
    }

    public boolean shouldSync() {
        return false;
    }

    @Override
    public boolean isFull3D() {
        return shouldSync();
    }

    /** How well the item takes enchantments. */
    public int getDurability() {
        return 0;
    }

    @Override
    public int getItemEnchantability() {
        return getDurability();
    }

    /** Whether the material stack repairs the target stack. */
    public boolean isValidTarget(ItemStack target, ItemStack material) {
        return false;
    }

    public Multimap<String, AttributeModifier> getAttributeModifiers() {
        return super.getItemAttributeModifiers();
    }

    @Override
    public Multimap<String, AttributeModifier> getItemAttributeModifiers() {
        return getAttributeModifiers();
    }
}
