/*
 * A villager goal that walks to farmland and either harvests the crop above it once its age is 7
 * or plants a crop there from the villager's inventory. While the run delay has expired, canUse
 * refuses if the mobGriefing rule is off; otherwise it clears the task and refreshes two flags
 * from the caster before the parent search calls shouldMoveTo on candidate blocks. shouldMoveTo
 * sets spellId from the first block that matches, and tick carries out that task on arrival. After
 * each arrival, tick clears spellId and sets a delay of 10, which also ends the goal.
 */
package client.game.entity.ai;

import game.core.block.Block;
import game.core.block.CropBlock;
import game.core.block.state.BlockState;
import client.game.entity.passive.Villager;
import game.core.inventory.Inventory;
import client.game.item.ItemStack;
import game.core.util.BlockPos;
import client.game.init.Blocks;
import __i.__s.__i.Items;
import game.core.world.World;
import game.engine.entity.ai.MoveToBlockGoal;

public class CastSpellGoal extends MoveToBlockGoal {
    private final Villager caster;
    /**
     * Set from caster.hasFarmItem() in canUse; shouldMoveTo only accepts an empty spot for
     * planting while this is true.
     */
    private boolean hasEnemyTarget;
    /**
     * Set from caster.wantsToHarvest() in canUse; shouldMoveTo only accepts a mature crop while
     * this is true.
     */
    private boolean hasAllyTarget;
    // -1: no task, 0: break a fully grown crop, 1: plant a crop from the inventory
    private int spellId;

    public CastSpellGoal(Villager caster, double range) {
        super(caster, range, 16);
        this.caster = caster;
    }

    @Override
    public boolean canUse() {
        if (this.runDelay <= 0) {
            if (!this.caster.world.getGameRules().getBoolean("mobGriefing")) {
                return false;
            } else {
                // Cleared before the parent search so shouldMoveTo can choose either task again.
                this.spellId = -1;
                this.hasEnemyTarget = this.caster.hasFarmItem();
                this.hasAllyTarget = this.caster.wantsToHarvest();
            }
        }
        return super.canUse();
    }

    @Override
    public boolean canContinueToUse() {
        // spellId becomes -1 after every arrival in tick, so the goal ends after one action even
        // if the parent would continue.
        if (this.spellId >= 0 && super.canContinueToUse()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void tick() {
        super.tick();
        this.caster.getLookControl().setLookAt(this.targetPos.getX() + 0.5, this.targetPos.getY() + 1, this.targetPos.getZ() + 0.5, 10.0F, this.caster.getVerticalFaceSpeed());
        if (this.isAtTarget()) {
            World level = this.caster.world;
            // targetPos is the farmland block, so the crop or the empty space is the block above
            // it.
            BlockPos pos = this.targetPos.up();
            BlockState state = level.getBlockState(pos);
            Block block = state.getBlock();
            // The crop is checked again on arrival because the world may have changed since the
            // target was chosen.
            if (this.spellId == 0 && block instanceof CropBlock && (Integer) state.getValue(CropBlock.AGE) == 7) {
                level.destroyBlock(pos, true);
            } else if (this.spellId == 1 && block == Blocks.AIR) {
                Inventory slots = this.caster.getVillagerInventory();

                // Slots are scanned in order, and the first wheat seed, carrot or potato stack
                // decides what is planted; at most one item is used per arrival.
                for(int i = 0; i < slots.getSize(); ++i) {
                    ItemStack stack = slots.getStack(i);
                    boolean found = false;
                    if (stack != null) {
                        if (stack.getItem() == Items.WHEAT_SEEDS) {
                            level.setBlockState(pos, Blocks.WHEAT.getDefaultState(), 3);
                            found = true;
                        } else if (stack.getItem() == Items.CARROT) {
                            level.setBlockState(pos, Blocks.CARROTS.getDefaultState(), 3);
                            found = true;
                        } else if (stack.getItem() == Items.POTATO) {
                            level.setBlockState(pos, Blocks.POTATOES.getDefaultState(), 3);
                            found = true;
                        }
                    }

                    if (found) {
                        // Takes one item; a stack that reaches zero is replaced by null so it is
                        // not read again.
                        --stack.stackSize;
                        if (stack.stackSize <= 0) {
                            slots.setStack(i, null);
                        }
                        break;
                    }
                }
            }

            // Runs whether or not anything was done, so a target that no longer matches is dropped
            // and the next search waits for the delay.
            this.spellId = -1;
            this.runDelay = 10;
        }
    }

    @Override
    protected boolean shouldMoveTo(World level, BlockPos pos) {
        Block block = level.getBlockState(pos).getBlock();
        if (block == Blocks.FARMLAND) {
            pos = pos.up();
            BlockState state = level.getBlockState(pos);
            block = state.getBlock();
            if (block instanceof CropBlock && (Integer) state.getValue(CropBlock.AGE) == 7) {
                // A negative spellId means no task yet; once one is chosen, only blocks for the
                // same task are accepted. For example, after a mature crop sets 0, empty farmland
                // is rejected.
                if (this.hasAllyTarget && (this.spellId == 0 || this.spellId < 0)) {
                    this.spellId = 0;
                    return true;
                }
            } else if (block == Blocks.AIR && this.hasEnemyTarget && (this.spellId == 1 || this.spellId < 0)) {
                this.spellId = 1;
                return true;
            }
        }

        return false;
    }
}
