package client.core.util;

import java.util.Arrays;
import java.util.List;

import net.minecraft.network.play.client.C03PacketPlayer;

import game.core.block.AirBlock;
import game.core.block.BlockType;
import game.core.block.LiquidBlock;
import game.core.block.material.BlockMaterial;
import game.core.client.GameClient;
import game.core.item.InventoryStack;
import game.core.registry.BlockRegistry;
import game.core.util.BlockPosition;
import game.core.util.Facing;
import game.core.util.MathUtil;

public class MovementUtil implements ClientUtility {

    private static GameClient mc = GameClient.getInstance();

    private static List<BlockType> allowedBlocks = Arrays.asList(BlockRegistry.LISTED_BLOCK_01, BlockRegistry.LISTED_BLOCK_02, BlockRegistry.LISTED_BLOCK_03, BlockRegistry.LISTED_BLOCK_04, BlockRegistry.LISTED_BLOCK_05, BlockRegistry.LISTED_BLOCK_06, BlockRegistry.LISTED_BLOCK_07, BlockRegistry.LISTED_BLOCK_08, BlockRegistry.LISTED_BLOCK_09, BlockRegistry.LISTED_BLOCK_10, BlockRegistry.LISTED_BLOCK_11, BlockRegistry.LISTED_BLOCK_12, BlockRegistry.LISTED_BLOCK_13, BlockRegistry.LISTED_BLOCK_14, BlockRegistry.LISTED_BLOCK_15, BlockRegistry.LISTED_BLOCK_16, BlockRegistry.LISTED_BLOCK_17, BlockRegistry.LISTED_BLOCK_18, BlockRegistry.LISTED_BLOCK_19, BlockRegistry.LISTED_BLOCK_20, BlockRegistry.LISTED_BLOCK_21, BlockRegistry.LISTED_BLOCK_22, BlockRegistry.LISTED_BLOCK_23, BlockRegistry.LISTED_BLOCK_24, BlockRegistry.LISTED_BLOCK_25, BlockRegistry.LISTED_BLOCK_26, BlockRegistry.LISTED_BLOCK_27, BlockRegistry.LISTED_BLOCK_28, BlockRegistry.LISTED_BLOCK_29, BlockRegistry.LISTED_BLOCK_30, BlockRegistry.LISTED_BLOCK_31, BlockRegistry.LISTED_BLOCK_32, BlockRegistry.LISTED_BLOCK_33, BlockRegistry.LISTED_BLOCK_34, BlockRegistry.LISTED_BLOCK_35, BlockRegistry.LISTED_BLOCK_36);

    private static int tickCounter = 0;

    public static float[] getRotations(BlockPosition pos) {
        double x = pos.getX() + 0.5 - GameClient.player.posX;
        double y = pos.getY() + 0.5 - (GameClient.player.posY + GameClient.player.eyeHeight);
        double z = pos.getZ() + 0.5 - GameClient.player.posZ;
        double g = MathUtil.sqrt(x * x + z * z);
        float yaw = (float) (Math.atan2(z, x) * 180.0 / Math.PI) - 90.0f;
        float pitch = (float) -(Math.atan2(y, g) * 180.0 / Math.PI);
        return new float[]{GameClient.player.yaw + MathUtil.wrapDegrees(yaw - GameClient.player.yaw), GameClient.player.pitch + MathUtil.wrapDegrees(pitch - GameClient.player.pitch)};
    }

    public static float[] faceBlock(BlockPosition pos) {
        float[] rotations = getRotations(pos);
        if (GameClient.player.lookSync) {
            PacketUtil.sendPacket(new C03PacketPlayer.C05PacketPlayerLook(rotations[0], rotations[1], GameClient.player.onGround));
        }
        return rotations;
    }

    public static void selectBestHotbarSlot(BlockPosition pos) {
        BlockType block = GameClient.world.getBlockState(pos).getBlock();

        float best = 1.0f;
        int bestSlot = -1;

        for (int i = 0; i < 9; i++) {
            InventoryStack slot = GameClient.player.inventory.slots[i];

            if (slot != null && slot.getStrengthAgainst(block) > best) {
                best = slot.getStrengthAgainst(block);
                bestSlot = i;
            }

        }

        if (bestSlot != -1) {
            GameClient.player.inventory.selectedSlot = bestSlot;
        }
    }

    public static boolean canMoveSafely() {
        if (GameClient.player.isInLiquid()) return true;
        boolean found = false;
        int minY = (int) GameClient.player.getBoundingBox().minY;
        for (int x = MathUtil.floor(GameClient.player.getBoundingBox().minX); x < MathUtil.floor(GameClient.player.getBoundingBox().maxX) + 1; x++) {
            for (int z = MathUtil.floor(GameClient.player.getBoundingBox().minZ); z < MathUtil.floor(GameClient.player.getBoundingBox().maxZ) + 1; z++) {
                BlockType block = GameClient.world.getBlockState(new BlockPosition(x, minY, z)).getBlock();
                if (block != null && block.getMaterial() != BlockMaterial.AIR) {
                    if (!(block instanceof LiquidBlock)) return false;
                    found = true;
                }
            }
        }
        return found;
    }

    public static boolean canFallSafely() {
        if (GameClient.player == null) return false;
        boolean found = false;
        int minY = (int) GameClient.player.getBoundingBox().offset(0, -0.01, 0).minY;
        for (int x = MathUtil.floor(GameClient.player.getBoundingBox().minX); x < MathUtil.floor(GameClient.player.getBoundingBox().maxX) + 1; x++) {
            for (int z = MathUtil.floor(GameClient.player.getBoundingBox().minZ); z < MathUtil.floor(GameClient.player.getBoundingBox().maxZ) + 1; z++) {
                BlockType block = GameClient.world.getBlockState(new BlockPosition(x, minY, z)).getBlock();
                if (block != null && block.getMaterial() != BlockMaterial.AIR) {
                    if (!(block instanceof LiquidBlock)) return false;
                    found = true;
                }
            }
        }
        return found;
    }

    public static boolean isBlockBelowSolid(double heightDifference) {
        boolean result = false;
        if (GameClient.world.getBlockState(new BlockPosition(GameClient.player.posX, GameClient.player.posY - heightDifference, GameClient.player.posZ)).getBlock().getMaterial().isSolid()) {
            result = true;
        }
        return result;
    }

    public static boolean isSurroundedInRange(double height) {
        for (double x = GameClient.player.boundingBox.minX; x < GameClient.player.boundingBox.maxX; x+=0.01f) {
            for (double z = GameClient.player.boundingBox.minZ; z < GameClient.player.boundingBox.maxZ; z+=0.01f) {
                BlockType block = GameClient.world.getBlockState(new BlockPosition(x, GameClient.player.posY - height, z)).getBlock();
                if (!(block instanceof LiquidBlock) && !(block instanceof AirBlock)) {
                    return false;
                }
            }
        }
        return true;
    }


    public static boolean hasNoBlockBelow(double minY) {
        if (!GameClient.world.getCollisionBoxes(GameClient.player, GameClient.player.getBoundingBox().offset(0, -minY, 0)).isEmpty()) {
            return true;
        }
        return false;
    }

    public static List<BlockType> getBlockList() {
        return allowedBlocks;
    }

    public static float[] getRotationsToBlock(BlockPosition pos) {
        double x = (pos.getX() + 0.5) - GameClient.player.posX;
        double z = (pos.getZ() + 0.5) - GameClient.player.posZ;
        double y = pos.getY()-  GameClient.player.posY - 1.1;
        double g = MathUtil.sqrt(x * x + z * z);
        float yaw = (float) (Math.atan2(z, x) * 180.0 / Math.PI) - 90.0f;
        float pitch = (float) (-(Math.atan2(y, g) * 180.0 / Math.PI));
        return new float[]{GameClient.player.yaw + MathUtil.wrapDegrees(yaw - GameClient.player.yaw), GameClient.player.pitch + MathUtil.wrapDegrees(pitch - GameClient.player.pitch)};
    }

    public static double angleDifference(float a, float b) {
        return (((a - b) % 360.0 + 540.0) % 360.0 - 180.0);
    }

    public static Facing getNearestDirection(BlockPosition pos, float currentYaw, float currentPitch, boolean setRotation, boolean rotate) {
        float[] rotations = getRotationsToBlock(pos);
        float yaw = rotations[0];
        float pitch = rotations[1];
        if (setRotation) {
            tickCounter++;
            // the look packet goes out every 8 calls on ground, every 15 otherwise
            if (GameClient.player.onGround ? tickCounter >= 8 : tickCounter >= 15) {
                GameClient.player.connection.sendPacket(new C03PacketPlayer.C05PacketPlayerLook(yaw, pitch, false));
                tickCounter = 0;
            }
        }
        if (rotate) {
            float[] playerRot = new float[] {GameClient.player.yaw, GameClient.player.pitch};
            float[] targetRot = new float[] {yaw, pitch};
            float[] diff = new float[] {(float)angleDifference(playerRot[0], targetRot[0]), (float)angleDifference(playerRot[1], targetRot[1])};
            float maxYawChange = 15.0f;
            float maxPitchChange = 5.0f;
            playerRot[0] -= (diff[0] >= 0.0f ? Math.min(maxYawChange, diff[0]) : Math.max(-maxYawChange, diff[0]));
            playerRot[1] -= (diff[1] >= 0.0f ? Math.min(maxPitchChange, diff[1]) : Math.max(-maxPitchChange, diff[1]));
            GameClient.player.yaw = playerRot[0];
            GameClient.player.pitch = playerRot[1];
        }

        float verticalLimit = 50;
        if (!GameClient.world.isAir(pos) && GameClient.world.getBlockState(new BlockPosition(pos.getX(), pos.getY() + 1, pos.getZ())).getBlock().getMaterial() != BlockMaterial.AIR) {
            if (pitch >= verticalLimit) return Facing.UP;
            if (pitch <= -verticalLimit) return Facing.DOWN;
            int yawCode = MathUtil.floor(yaw * 4.0f / 360.0f + 0.5) & 3;
            Facing enumFacing = Facing.fromHorizontalIndex(yawCode);
            // turn the horizontal facing to its opposite side
            if (enumFacing == Facing.NORTH) {
                enumFacing =  Facing.SOUTH;
            }
            else if (enumFacing ==  Facing.SOUTH) {
                enumFacing =  Facing.NORTH;
            }
            else if (enumFacing ==  Facing.EAST) {
                enumFacing =  Facing.WEST;
            }
            else if (enumFacing ==  Facing.WEST) {
                enumFacing =  Facing.EAST;
            }
            return enumFacing;
        }
        return Facing.UP;
    }
}
