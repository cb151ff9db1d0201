package app.game.item;

import app.game.behavior.Behaviors;
import app.game.block.Block;
import app.game.entity.Attributes;
import app.game.entity.Holder;
import app.game.entity.attribute.modifier.AttributeModifier;
import app.game.math.Vec3;
import app.game.world.Level;
import com.google.common.collect.Multimap;

import java.util.Set;

public class ToolModifierGoal extends ToolGoalBase {
    private Set<Block> targets;
    protected float speedMultiplier = 4.0f;
    private float toolModifier;

    protected ToolStack toolStack;

    protected ToolModifierGoal(float baseModifier, ToolStack toolStack, Set<Block> targets) {
        this.toolStack = toolStack;
        this.targets = targets;

        this.priority = 1;
        this.setMoveSpeed(toolStack.getSpeed());
        // Overwrites the 4.0 default, so cost scaling always follows the stack's range.
        speedMultiplier = toolStack.getRange();
        // Example: base 3.0 with bonus 2.0 gives 5.0 added to attack damage.
        toolModifier = baseModifier + toolStack.getBonus();
        this.setBehavior(Behaviors.TOOL);
    }

    @Override
    public float getCostMultiplier(Mob mob, Block block) {
        // Blocks outside the target set keep normal cost.
        return targets.contains(block) ? speedMultiplier : 1.0f;
    }

    @Override
    public boolean apply(Mob mob, Holder holder, Holder portal) {
        // Using the tool on a holder always costs 2 durability and reports success.
        mob.damage(2, portal);
        return true;
    }

    @Override
    public boolean apply(Mob mob, Level level, Block block, Vec3 dir, Holder holder) {
        // Zero-hardness blocks break without wear; anything else costs 1.
        if (block.getHardness(level, dir) != 0) mob.damage(1, holder);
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
    public boolean isValidTarget(Mob target, Mob material) {
        // A matching material accepts outright; otherwise the base class decides.
        return toolStack.getMaterial() == material.getMaterial() ? true : super.isValidTarget(target, material);
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers() {
        Multimap<String, AttributeModifier> map = super.getAttributeModifiers();
        map.put(Attributes.ATTACK_DAMAGE.getName(), new AttributeModifier(modifierId, "Tool modifier", toolModifier, 0));
        return map;
    }

    public float getToolModifier() { return toolModifier; }
}
