/*
 * Pressure plate block whose state holds a single boolean "powered" property, turned into a full
 * 15 or 0 signal by the entity scan and the power level methods. A separate 1/0 scale is exposed
 * through setPoweredLevel and powerState.
 */
package client.game.block;

import game.core.block.material.Material;
import game.core.block.property.BooleanProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.StateContainer;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.world.World;

import java.util.List;

public class PressurePlateBlock extends BasePressurePlateBlock {

    /**
     * Chooses which entities scanTargets counts; fixed at construction.
     */
    private final TargetMode targetMode;

    protected PressurePlateBlock(Material store, TargetMode mode) {
        super(store);
        setDefaultState(stateContainer.getBaseState().withProperty(poweredKey, false)); // default redstone power state
        this.targetMode = mode;
    }

    @Override
    protected int powerLevel(BlockState state) {
        // Powered gives 15, unpowered 0; applyPower reverses this so any positive level, such as
        // 7, sets powered.
        return state.getValue(poweredKey).booleanValue() ? 15 : 0;
    }

    @Override
    protected BlockState applyPower(BlockState state, int level) {
        return state.withProperty(poweredKey, level > 0);
    }

    @Override
    protected int scanTargets(World scanner, BlockPos target) {
        BoundingBox targets = getSensitiveBox(target);
        List<? extends Entity> candidates;
        // MOBS counts only LivingEntity instances, while EVERYTHING passes null as the excluded
        // entity so every entity in the box counts.
        switch (targetMode) {
            case MOBS:
                candidates = scanner.getEntitiesOfType(LivingEntity.class, targets);
                break;
            case EVERYTHING:
                candidates = scanner.getEntitiesExcluding(null, targets);
                break;
            default:
                return 0;
        }

        if (candidates.isEmpty()) { return 0; }
        // any entity that is not excluded from triggering powers the plate fully
        for (Entity target1 : candidates) {
            // The first entity not opting out returns 15; a box holding only opting-out entities
            // yields 0.
            if (!target1.doesNotTriggerPressurePlate()) { return 15; }
        }
        return 0;
    }

    @Override
    public BlockState setPoweredLevel(int level) {
        // Only a level of exactly 1 sets powered; any other value gives the unpowered state.
        return getDefaultState().withProperty(poweredKey, level == 1);
    }

    @Override
    public int powerState(BlockState state) {
        return state.getValue(poweredKey) ? 1 : 0;
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected StateContainer createState() {
        // poweredKey is the only property this container declares.
        return new StateContainer(this, new Property[]{poweredKey});
    }

    static public enum TargetMode {
        EVERYTHING,
        MOBS,
        ;
    }

    static public final BooleanProperty poweredKey = BooleanProperty.create("powered");
}
