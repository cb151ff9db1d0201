/*
 * Item that places an eye into an empty end portal frame and, when the surrounding ring of frames
 * is complete, fills the enclosed 3x3 area with portal blocks. Used on anything other than a
 * frame, it throws an eye entity toward the nearest stronghold instead. The world work happens
 * only on the server side; the client just reports success. Both paths share the static itemRand
 * for particle spread and sound pitch.
 */
package game.common.item;

import client.game.creativetab.ItemGroup;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.stats.StatList;
import client.game.util.MovingObjectPosition;
import game.common.entity.projectile.EnderEyeEntity;
import game.core.block.PortalFrameBlock;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.ParticleType;
import game.core.world.World;

public class StrongholdPortal extends Item {
    public StrongholdPortal() {
        setCreativeTab(ItemGroup.misc);
    }

    @Override
    public boolean onItemUse(ItemStack state, Player filter, World level, BlockPos pos, Direction face, float x, float y, float z) {
        BlockState blockState = level.getBlockState(pos);
        // Use goes ahead only if the player may edit the block beside the clicked face and the
        // block is an end portal frame whose EYE is false. Anything else returns false.
        if (filter.canPlayerEdit(pos.offset(face), face, state) && blockState.getBlock() == Blocks.END_PORTAL_FRAME && !(Boolean)blockState.getValue(PortalFrameBlock.EYE)) {
            // The client stops here with success and changes nothing. The server places the eye
            // and checks the ring.
            if (level.isRemote) {
                return true;
            }
            level.setBlockState(pos, blockState.withProperty(PortalFrameBlock.EYE, true), 2);
            // Comparators reading this frame are told its state changed.
            level.updateComparatorOutputLevel(pos, Blocks.END_PORTAL_FRAME);
            state.stackSize--;
            for (int i = 0; i < 16; i++) {
                // Smoke is scattered over the middle of the top face. (5 + r*6)/16 spans 5/16 to
                // 11/16 across, and 0.8125 is 13/16 up.
                double d = pos.getX() + (5.0f + erg() * 6.0f) / 16.0f;
                double y1 = pos.getY() + 0.8125f;
                double e = pos.getZ() + (5.0f + erg() * 6.0f) / 16.0f;
                double f = 0.0;
                double g = 0.0;
                double h = 0.0;
                level.spawnParticle(ParticleType.SMOKE, d, y1, e, f, g, h, new int[0]);
            }
            // FACING points from the clicked frame's row toward the opposite row; rotating it
            // gives the axis along the row.
            Direction tailDir = (Direction)blockState.getValue(PortalFrameBlock.FACING);
            int tailStart = 0;
            int tailEnd = 0;
            boolean tailFound = false;
            boolean hasTail = true;
            Direction axis = tailDir.rotateY();
            // every frame in the clicked row must hold an eye; remember the first and last frame found
            for (int j = -2; j <= 2; ++j) {
                BlockPos jPos = pos.offsetBy(axis, j);
                BlockState jState = level.getBlockState(jPos);
                // Positions that are not frames are skipped, so the scan over five blocks centred
                // on the clicked frame only looks at frames.
                if (jState.getBlock() != Blocks.END_PORTAL_FRAME) continue;
                if (!(Boolean)jState.getValue(PortalFrameBlock.EYE)) {
                    hasTail = false;
                    break;
                }
                tailEnd = j;
                if (tailFound) continue;
                tailStart = j;
                tailFound = true;
            }
            // The row must span three blocks. For example, frames at -1, 0 and 1 give tailStart -1
            // and tailEnd 1.
            if (hasTail && tailEnd == tailStart + 2) {
                // the opposite row, four blocks ahead
                BlockPos center = pos.offsetBy(tailDir, 4);
                // The same offsets along the axis are checked in the far row, and a missing frame
                // or eye clears hasTail.
                for (int k = tailStart; k <= tailEnd; ++k) {
                    BlockPos cPos = center.offsetBy(axis, k);
                    BlockState cState = level.getBlockState(cPos);
                    if (cState.getBlock() == Blocks.END_PORTAL_FRAME && (Boolean)cState.getValue(PortalFrameBlock.EYE)) continue;
                    hasTail = false;
                    break;
                }
                // the two side rows
                for (int l = tailStart - 1; l <= tailEnd + 1; l += 4) {
                    center = pos.offsetBy(axis, l);
                    for (int m = 1; m <= 3; ++m) {
                        BlockPos tPos = center.offsetBy(tailDir, m);
                        BlockState tState = level.getBlockState(tPos);
                        if (tState.getBlock() == Blocks.END_PORTAL_FRAME && (Boolean)tState.getValue(PortalFrameBlock.EYE)) continue;
                        hasTail = false;
                        break;
                    }
                }
                if (hasTail) {
                    // fill the inside of the frame with portal blocks
                    for (int n = tailStart; n <= tailEnd; ++n) {
                        center = pos.offsetBy(axis, n);
                        for (int p = 1; p <= 3; ++p) {
                            BlockPos checkPos = center.offsetBy(tailDir, p);
                            level.setBlockState(checkPos, Blocks.END_PORTAL.getDefaultState(), 2);
                        }
                    }
                    return true;
                }
            }
            // The eye was placed either way, so use reports success even when the ring is
            // incomplete.
            return true;
        }
        return false;
    }

    /**
     * Returns a uniform float in [0, 1) from the shared itemRand.
     */
    private static float erg() {
        return itemRand.nextFloat();
    }

    @Override
    public ItemStack onItemRightClick(ItemStack state, World level, Player filter) {
        MovingObjectPosition rayCastHit = this.rayTrace(level, filter, false);
        // Aiming at a frame returns the stack unchanged and throws nothing, so the frame is
        // handled by onItemUse instead.
        if (rayCastHit != null && rayCastHit.typeOfHit == MovingObjectPosition.MovingObjectType.BLOCK && level.getBlockState(rayCastHit.getBlockPos()).getBlock() == Blocks.END_PORTAL_FRAME) {
            return state;
        }
        if (!level.isRemote) {
            // If no stronghold is found, nothing is spawned and no item is used up.
            BlockPos entity = level.findNearestStructure("Stronghold", new BlockPos(filter));
            if (entity != null) {
                EnderEyeEntity entityArrow = new EnderEyeEntity(level, filter.posX, filter.posY, filter.posZ);
                entityArrow.moveTowards(entity);
                level.spawnEntity(entityArrow);
                // The pitch divisor lies in [0.8, 1.2), so the pitch falls between about 0.33 and
                // 0.5.
                level.playSoundAtEntity(filter, "random.bow", 0.5f, 0.4f / (itemRand.nextFloat() * 0.4f + 0.8f));
                level.playEvent(null, 1002, new BlockPos(filter), 0);
                // Creative players keep the item. The use stat below is still counted for every
                // throw.
                if (!filter.capabilities.isCreativeMode) {
                    state.stackSize--;
                }
                filter.addStat(StatList.objectUseStats[Item.getIdFromItem(this)]);
            }
        }
        return state;
    }
}
