/*
 * Builds a single-stack tool item from a ToolStack: move speed, range-based cost multiplier and an
 * attack-damage bonus are read once in the constructor. Later hooks use those values, and
 * durability drops on hits and on breaking blocks with non-zero hardness.
 */
package app.game.item;

import client.game.creativetab.ItemGroup;
import client.game.item.ItemStack;
import com.google.common.collect.Multimap;
import game.core.block.Block;
import game.core.entity.Attributes;
import game.core.entity.LivingEntity;
import game.core.util.BlockPos;
import game.core.world.Level;
import game.engine.entity.attribute.modifier.AttributeModifier;

import java.util.Set;

public class ToolModifierGoal extends ToolGoalBase {
    private Set<Block> targets;
    /**
     * The 4.0f default is replaced in the constructor by toolStack.getRange().
     */
    protected float speedMultiplier = 4.0f;
    private float toolModifier;

    protected ToolStack toolStack;

    protected ToolModifierGoal(float baseModifier, ToolStack toolStack, Set<Block> targets) {
        this.toolStack = toolStack;
        this.targets = targets;

        this.setMaxStackSize(1);
        this.setMoveSpeed(toolStack.getSpeed());
        speedMultiplier = toolStack.getRange();
        // Fixed at construction, e.g. base 2.0 plus bonus 1.5 gives 3.5.
        toolModifier = baseModifier + toolStack.getBonus();
        this.setBehavior(ItemGroup.tools);
    }

    @Override
    public float getCostMultiplier(ItemStack stack, Block block) {
        // Blocks in targets get the range-derived multiplier; any other block gets the neutral
        // 1.0.
        return targets.contains(block) ? speedMultiplier : 1.0f;
    }

    @Override
    public boolean apply(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Using the tool on a target always costs 2 durability and reports success.
        stack.damage(2, attacker);
        return true;
    }

    @Override
    public boolean apply(ItemStack stack, Level level, Block block, BlockPos pos, LivingEntity player) {
        // Zero-hardness blocks break without wear; any other block costs 1 durability.
        if (block.getHardness(level, pos) != 0) stack.damage(1, player);
        return true;
    }

    @Override
    public boolean shouldSync() {
        return true;
    }

    public ToolStack getToolStack() {
        return toolStack;
    }

    @Override
    public int getDurability() { return toolStack.getDamage(); }

    public String getDescription() { return toolStack.toString(); }

    @Override
    public boolean isValidTarget(ItemStack target, ItemStack material) {
        // Materials are compared by reference; a match returns true, otherwise the parent's rule
        // decides.
        return toolStack.getMaterial() == material.getMaterial() ? true : super.isValidTarget(target, material);
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers() {
        Multimap<String, AttributeModifier> map = super.getAttributeModifiers();
        // Operation 0 adds toolModifier under attack damage, alongside whatever entries the parent
        // returned.
        map.put(Attributes.ATTACK_DAMAGE.getName(), new AttributeModifier(modifierId, "Tool modifier", toolModifier, 0));
        return map;
    }

    public float getToolModifier() { return toolModifier; }
}
